/*
 * Models the operand-free i2d instruction. It reads nothing from the stream, prints its mnemonic,
 * and visit picks the visitor's I2d overload.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class I2d extends OpCode {
		
	public I2d(DataInputStream istr, int label) throws IOException {
		super(0, label);
	}
	
	public String toString(){
		return "i2d";
	}

	public void visit(OpCodeVisitor opcv) {
		opcv.accept(this);
	}

}
