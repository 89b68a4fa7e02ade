/*
 * Represents ldc, which pushes a constant-pool entry whose index is a single unsigned operand
 * byte, so only indexes 0 to 255 can be reached.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Ldc extends OpCode {

	public int index;
	
	public Ldc(DataInputStream dis, int l) throws IOException
	{
	  super(1, l);
	  index = dis.readUnsignedByte();
	}

	public String toString() { return "ldc " + index; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
