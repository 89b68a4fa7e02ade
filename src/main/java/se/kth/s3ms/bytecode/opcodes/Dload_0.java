package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Decodes the operand-less dload_0 opcode; the stream is accepted but nothing is read from it.
 */
public class Dload_0 extends OpCode {
	public Dload_0(DataInputStream bytecode, int label) throws IOException {
		/* 0 operand */
		super(0, label);
	}
	
	public String toString() {
		return "dload_0";
	}

	/**
	 * Double dispatch: the static type of this picks the visitor's Dload_0 overload of accept.
	 */
	public void visit(OpCodeVisitor guest) {
		guest.accept(this);
	}
}
