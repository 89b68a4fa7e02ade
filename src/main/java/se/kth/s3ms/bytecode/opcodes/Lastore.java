/*
 * Represents lastore, which stores a long into an array element; it has no operand bytes to read.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Lastore extends OpCode {

	public Lastore(DataInputStream dis, int l) throws IOException
	{
	  super(0, l);
	}

	public String toString() { return "lastore"; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
