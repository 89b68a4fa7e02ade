/*
 * Models getfield, whose two operand bytes are read at construction as one big-endian unsigned
 * value and printed raw by toString.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Getfield extends OpCode {
    public int indexbytes;

	public Getfield(DataInputStream bytecode, int label) throws IOException {
		/* 2 operants */
        super(2, label);
        
        // Range 0 to 65535; bytes 0x01 0x02 give 258.
        indexbytes = bytecode.readUnsignedShort();
	}
	
	public String toString() {
	    return "getfield " + indexbytes;
    }
    
	public void visit(OpCodeVisitor guest) {
		guest.accept(this);
	}
}
