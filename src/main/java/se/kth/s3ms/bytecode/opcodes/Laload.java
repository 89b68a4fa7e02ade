/*
 * Represents laload, which loads a long from an array by index; it has no operand bytes to read.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Laload extends OpCode {

	public Laload(DataInputStream dis, int l) throws IOException
	{
	  super(0, l);
	}

	public String toString() { return "laload"; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
