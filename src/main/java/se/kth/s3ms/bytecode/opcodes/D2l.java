/*
 * Represents d2l, carrying no operands, so the constructor passes 0 extra bytes and the label to
 * OpCode and leaves the stream unread.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Convert double to long.
 */
public class D2l extends OpCode {
	
    public D2l(DataInputStream is, int label) throws IOException {
        super(0, label);
    }

    @Override
    public String toString() {
        return "d2l";
    }
	
    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
