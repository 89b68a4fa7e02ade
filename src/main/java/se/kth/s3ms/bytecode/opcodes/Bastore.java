/*
 * Represents bastore, which carries no operands; only the label and a count of 0 extra bytes reach
 * OpCode, and visit hands itself to the visitor.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Store into byte or Boolean array.
 */
public class Bastore extends OpCode {
	
    public Bastore(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "bastore";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
