/*
 * Represents aload_1; the slot number is implied by the opcode, so the constructor consumes no
 * index byte from the stream and declares 0 extra bytes.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Load reference from local variable 1.
 */
public class Aload_1 extends OpCode {
	
    public Aload_1(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "aload_1";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
