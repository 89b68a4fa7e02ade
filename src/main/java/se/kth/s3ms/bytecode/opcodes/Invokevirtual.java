/*
 * Represents invokevirtual, whose two operand bytes are read as one unsigned constant-pool index
 * from 0 to 65535, which toString prints after the mnemonic.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Invokevirtual extends OpCode {

	public int indexbytes;
	
	public Invokevirtual(DataInputStream dis, int l) throws IOException
	{
	  super(2, l);
	  indexbytes = dis.readUnsignedShort();
	}

	public String toString() { return "invokevirtual " + indexbytes; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
