/*
 * Represents jsr, an unconditional subroutine jump whose two operand bytes hold a signed offset
 * from label.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Jsr extends BranchingOpCode {

	public int branchbytes;
	
	public Jsr(DataInputStream dis, int l) throws IOException
	{
	  super(2, l);
	  branchbytes = dis.readShort();
	}

	public String toString() { return "jsr " + (getBranchTarget()); }
	/**
	 * For example, label 20 with branchbytes -5 gives a target of 15; readShort keeps the sign, so
	 * backward jumps come out right.
	 */
	public int getBranchTarget() {return label + branchbytes;}
	public boolean isConditional() {return false;}
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
