package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Decodes the dcmpg opcode, which has no operand bytes, so the stream is left untouched.
 */
public class Dcmpg extends OpCode {
	public Dcmpg(DataInputStream bytecode, int label) throws IOException {
		/* 0 operand */
		super(0, label);
	}
	
	public String toString() {
		return "dcmpg";
	}

	/**
	 * Double dispatch: the static type of this picks the visitor's Dcmpg overload of accept.
	 */
	public void visit(OpCodeVisitor guest) {
		guest.accept(this);
	}
}
