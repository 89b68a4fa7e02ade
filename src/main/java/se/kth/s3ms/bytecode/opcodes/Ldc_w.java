/*
 * Represents ldc_w, the wide form of ldc, whose two operand bytes form one unsigned constant-pool
 * index, which reaches entries beyond 255.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Ldc_w extends OpCode {

	public int indexbytes;
	
	public Ldc_w(DataInputStream dis, int l) throws IOException
	{
	  super(2, l);
	  indexbytes = dis.readUnsignedShort();
	}

	public String toString() { return "ldc_w " + indexbytes; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
