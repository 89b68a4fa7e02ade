/*
 * Models the operand-free instruction printed as fconst_2; the constructor reads nothing from the
 * stream, and visit passes this to accept.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Fconst_2 extends OpCode {
	public Fconst_2(DataInputStream bytecode, int label) throws IOException {
		/* 0 operand */
		super(0, label);
	}
	
	public String toString() {
		return "fconst_2";
	}

	public void visit(OpCodeVisitor guest) {
		guest.accept(this);
	}
}
