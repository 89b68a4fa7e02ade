/*
 * Represents invokeinterface, which reads four operand bytes in order: a two-byte unsigned
 * constant-pool index, then the count byte and the trailing zero byte. Reading all four keeps the
 * stream in step with the 4 passed to OpCode, and toString prints all three values after the
 * mnemonic.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Invokeinterface extends OpCode {

	public int indexbytes;
	public int count;
	public int zero;
	
	public Invokeinterface(DataInputStream dis, int l) throws IOException
	{
	  super(4, l);
	  indexbytes = dis.readUnsignedShort();
	  count = dis.readUnsignedByte();
	  zero = dis.readUnsignedByte();
	}

	public String toString() { return "invokeinterface " + indexbytes + " " + count + " " + zero; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
