package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Decodes the operand-less daload opcode; the stream is accepted but nothing is read from it.
 */
public class Daload extends OpCode {
	public Daload(DataInputStream bytecode, int label) throws IOException {
		/* 0 operand */
		super(0, label);
	}
	
	public String toString() {
		return "daload";
	}

	/**
	 * Double dispatch: the static type of this picks the visitor's Daload overload of accept.
	 */
	public void visit(OpCodeVisitor guest) {
		guest.accept(this);
	}
}
