/*
 * Represents istore, which stores an int into the local variable named by its single unsigned
 * operand byte, so indexes run from 0 to 255.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Istore extends OpCode {

	public int index;
	
	public Istore(DataInputStream dis, int l) throws IOException
	{
	  super(1, l);
	  index = dis.readUnsignedByte();
	}

	public String toString() { return "istore " + index; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
