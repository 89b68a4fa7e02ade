/*
 * Represents the reserved impdep1 JVM opcode, which has no operand bytes, so the constructor reads
 * nothing from the stream.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Impdep1 extends OpCode 
{
	public Impdep1(DataInputStream dis, int l)
		throws IOException
	{	
		super(0, l);
	}
	
	public String toString() { return "impdep1"; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
