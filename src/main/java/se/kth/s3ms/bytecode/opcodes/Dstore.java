/*
 * Decodes dstore, whose single operand byte is the local-variable index that toString prints after
 * the mnemonic.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Dstore extends OpCode {
	public int index;
	
	public Dstore(DataInputStream bytecode, int label) throws IOException {
		/* 1 operand */
		super(1, label);

		// Read unsigned, so the byte 0xC8 gives 200, not -56.
		index = bytecode.readUnsignedByte();
	}
	
	public String toString() {
		return "dstore " + index;
	}

	public void visit(OpCodeVisitor guest) {
		guest.accept(this);
	}
}
