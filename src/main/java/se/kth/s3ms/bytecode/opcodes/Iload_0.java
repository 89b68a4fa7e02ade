/*
 * Models iload_0, whose slot is fixed by the class, so no operand bytes are read. Visit picks the
 * visitor's Iload_0 overload.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Iload_0 extends OpCode {
		
	public Iload_0(DataInputStream istr, int label) throws IOException {
		super(0, label);
	}
	
	public String toString(){
		return "iload_0";
	}

	public void visit(OpCodeVisitor opcv) {
		opcv.accept(this);
	}

}
