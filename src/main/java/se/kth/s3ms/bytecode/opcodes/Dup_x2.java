/*
 * Models the operand-free instruction printed as dup_x2; construction leaves the stream untouched,
 * and visit dispatches this to the visitor.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Dup_x2 extends OpCode {
	public Dup_x2(DataInputStream bytecode, int label) throws IOException {
		/* 0 operand */
		super(0, label);
	}
	
	public String toString() {
		return "dup_x2";
	}

	public void visit(OpCodeVisitor guest) {
		guest.accept(this);
	}
}
