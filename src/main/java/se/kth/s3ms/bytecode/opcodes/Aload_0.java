/*
 * Represents aload_0, whose local slot is fixed by the opcode itself, so unlike aload no index
 * byte is read and 0 extra bytes are declared.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Load reference from local variable 0.
 */
public class Aload_0 extends OpCode {
	
    public Aload_0(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "aload_0";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
