/*
 * Represents ineg, which negates the int on top of the operand stack; no operand bytes follow, so
 * nothing is read from the stream.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Ineg extends OpCode 
{
	public Ineg(DataInputStream dis, int l)
		throws IOException
	{	
		super(0, l);
	}
	
	public String toString() { return "ineg"; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
