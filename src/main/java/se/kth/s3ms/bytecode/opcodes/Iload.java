/*
 * Models iload with its one-byte local-variable index, which is printed after the mnemonic.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Iload extends OpCode {
	// Parameter to Iload
	public int index;
		
	public Iload(DataInputStream istr, int label) throws IOException {
		super(1, label);
		// An unsigned read keeps indexes 128 to 255 from turning negative.
		index = istr.readUnsignedByte();
	}
	
	public String toString(){
		return "iload "+index;
	}

	public void visit(OpCodeVisitor opcv) {
		opcv.accept(this);
	}

}
