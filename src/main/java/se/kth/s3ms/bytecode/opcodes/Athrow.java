/*
 * Represents athrow, an instruction with no operand bytes, printing its mnemonic and handing
 * itself to an OpCodeVisitor through accept(this).
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Throw exception or error.
 */
public class Athrow extends OpCode {
	
    public Athrow(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "athrow";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
