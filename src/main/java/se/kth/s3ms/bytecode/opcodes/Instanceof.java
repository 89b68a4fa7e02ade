/*
 * Represents instanceof, whose two operand bytes are read as one unsigned constant-pool index,
 * matching the 2 passed to OpCode; visit hands this instance to the visitor's accept overload.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Instanceof extends OpCode {

	public int indexbytes;
	
	public Instanceof(DataInputStream dis, int l) throws IOException
	{
	  super(2, l);
	  indexbytes = dis.readUnsignedShort();
	}

	public String toString() { return "instanceof " + indexbytes; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
