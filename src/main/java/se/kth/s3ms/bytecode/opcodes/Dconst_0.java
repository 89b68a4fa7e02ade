package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Decodes the operand-less dconst_0 opcode; the stream is accepted but nothing is read from it.
 */
public class Dconst_0 extends OpCode {
	public Dconst_0(DataInputStream bytecode, int label) throws IOException {
		/* 0 operand */
		super(0, label);
	}
	
	public String toString() {
		return "dconst_0";
	}

	/**
	 * Double dispatch: the static type of this picks the visitor's Dconst_0 overload of accept.
	 */
	public void visit(OpCodeVisitor guest) {
		guest.accept(this);
	}
}
