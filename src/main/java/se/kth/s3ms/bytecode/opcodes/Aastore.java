/*
 * Models aastore, which has no operands: the constructor reads nothing from the stream and passes
 * 0 extra bytes to OpCode, and visit hands the instance to the visitor.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Store into reference array.
 *
 */
public class Aastore extends OpCode {
	
    public Aastore(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "aastore";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
