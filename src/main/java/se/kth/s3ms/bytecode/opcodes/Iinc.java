/*
 * Models iinc, whose two operand bytes are a local-variable index and a signed increment, read in
 * that order. toString prints both.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Iinc extends OpCode {
	// Parameters to iinc
	public int index;
	public int cnst;
		
	public Iinc(DataInputStream istr, int label) throws IOException {
		super(2, label);
		// Read unsigned, so the index spans 0 to 255 rather than going negative.
		this.index = istr.readUnsignedByte();
		// the increment is a signed byte
		this.cnst = istr.readByte();
	}
	
	public String toString(){
		return "iinc "+index+" "+cnst;
	}

	public void visit(OpCodeVisitor opcv) {
		opcv.accept(this);
	}

}
