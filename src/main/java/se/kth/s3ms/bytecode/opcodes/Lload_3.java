/*
 * Represents lload_3, which loads a long from local 3; the opcode itself fixes the index, so no
 * operand byte is read.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Lload_3 extends OpCode 
{
	public Lload_3(DataInputStream dis, int l)
		throws IOException
	{	
		super(0, l);
	}
	
	public String toString() { return "lload_3"; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
