/*
 * Models the conditional iflt branch. It reads a signed two-byte offset and prints the absolute
 * target instead of the raw offset.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Iflt extends BranchingOpCode {
	
	public int branchbytes;
	
	public Iflt(DataInputStream istr, int label) throws IOException {
		super(2, label);
		this.branchbytes = istr.readShort();
	}
	
	public String toString(){
		return "iflt " + this.getBranchTarget();
	}

	/**
	 * Adds the signed offset to label, so label 22 with offset -6 targets 16.
	 */
	public int getBranchTarget() {
		return this.label + branchbytes;
	}

	public boolean isConditional() {
		return true;
	}

	public void visit(OpCodeVisitor opcv) {
		opcv.accept(this);
	}

}
