/*
 * Models iconst_1, whose constant is implied by the class, so no operand bytes are read. Visit
 * calls the visitor's Iconst_1 overload.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Iconst_1 extends OpCode {
		
	public Iconst_1(DataInputStream istr, int label) throws IOException {
		super(0, label);
	}
	
	public String toString(){
		return "iconst_1";
	}

	public void visit(OpCodeVisitor opcv) {
		opcv.accept(this);
	}

}
