package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Invokedynamic extends OpCode {

	public int indexbytes;

	/**
	 * Reads four operand bytes: a 16-bit index, then two zero bytes.
	 */
	public Invokedynamic(DataInputStream dis, int l) throws IOException
	{
	  super(4, l);
	  indexbytes = dis.readUnsignedShort();
	  // This read only moves past the two zero bytes; their value is dropped.
	  dis.readUnsignedShort();
	}

	public String toString() { return "invokedynamic " + indexbytes; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
