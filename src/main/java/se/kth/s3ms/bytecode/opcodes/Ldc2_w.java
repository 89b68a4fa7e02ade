/*
 * Represents ldc2_w, which pushes a long or double constant; its two operand bytes form one
 * unsigned constant-pool index up to 65535.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Ldc2_w extends OpCode {

	public int indexbytes;
	
	public Ldc2_w(DataInputStream dis, int l) throws IOException
	{
	  super(2, l);
	  indexbytes = dis.readUnsignedShort();
	}

	public String toString() { return "ldc2_w " + indexbytes; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
