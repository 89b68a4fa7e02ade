/*
 * Represents areturn, an operand-free instruction; it keeps only its label, prints its mnemonic,
 * and passes itself to the visitor via accept(this).
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Return reference from method.
 */
public class Areturn extends OpCode {
	
    public Areturn(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "areturn";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
