/*
 * Represents l2d, which converts the long on top of the stack to a double; it has no operand
 * bytes.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class L2d extends OpCode 
{
	public L2d(DataInputStream dis, int l)
		throws IOException
	{	
		super(0, l);
	}
	
	public String toString() { return "l2d"; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
