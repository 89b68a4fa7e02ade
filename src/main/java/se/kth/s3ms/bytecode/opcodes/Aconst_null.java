/*
 * Represents aconst_null; since it has no operand bytes, the stream argument goes unread and only
 * 0 extra bytes plus the label reach the OpCode base.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Push null.
 */
public class Aconst_null extends OpCode {
	
    public Aconst_null(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "aconst_null";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
