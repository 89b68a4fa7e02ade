/*
 * Represents aload_3 with slot 3 built into the opcode, so it declares 0 extra bytes where aload
 * declares 1 and reads an index byte.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Load reference from local variable 3.
 */
public class Aload_3 extends OpCode {
	
    public Aload_3(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "aload_3";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
