/*
 * Represents lconst_0, which pushes the long constant 0; the value is implied by the opcode, so
 * nothing is read.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Lconst_0 extends OpCode 
{
	public Lconst_0(DataInputStream dis, int l)
		throws IOException
	{	
		super(0, l);
	}
	
	public String toString() { return "lconst_0"; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
