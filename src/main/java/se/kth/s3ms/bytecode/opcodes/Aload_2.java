/*
 * Represents aload_2, an operand-free form of aload for slot 2; nothing is read from the stream,
 * and visit passes the instance to the visitor's accept.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Load reference from local variable 2. 
 */
public class Aload_2 extends OpCode {
	
    public Aload_2(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "aload_2";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
