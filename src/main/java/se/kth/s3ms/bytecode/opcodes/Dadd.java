/*
 * Represents dadd, an operand-free instruction that prints its mnemonic and hands itself to an
 * OpCodeVisitor through accept(this).
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Add doubles.
 */
public class Dadd extends OpCode {
	
    public Dadd(DataInputStream is, int label) throws IOException {
        super(0, label);
    }

    @Override
    public String toString() {
        return "dadd";
    }
	
    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
