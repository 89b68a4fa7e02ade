/*
 * Represents baload, with no operand bytes, so the constructor leaves the stream unread and visit
 * passes the instance to the visitor's accept method.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Load byte or Boolean from array.
 */
public class Baload extends OpCode {
	
    public Baload(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "baload";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
