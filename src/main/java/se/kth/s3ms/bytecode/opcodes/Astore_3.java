/*
 * Represents astore_3; its slot is encoded in the opcode, so it declares 0 extra bytes where
 * astore declares 1 and reads an index byte.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Store a reference into local variable 3.
 */
public class Astore_3 extends OpCode {
	
    public Astore_3(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "astore_3";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
