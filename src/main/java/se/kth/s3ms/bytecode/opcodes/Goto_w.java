/*
 * Models goto_w: it reads four offset bytes at construction, joins them into one signed 32-bit
 * offset, and adds it to label for the target that toString prints.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Goto_w extends BranchingOpCode {
    public int branchbytes, branchbyte3, branchbyte4;

    public Goto_w(DataInputStream bytecode, int label) throws IOException {
	/* 4 operands - branchbyte1, branchbyte2, branchbyte3, branchbyte4. */
	super(4, label);

	this.branchbytes = bytecode.readShort();
	this.branchbyte3 = bytecode.readUnsignedByte();
	this.branchbyte4 = bytecode.readUnsignedByte();
    }

    public String toString() {
	return "goto_w " + this.getBranchTarget();
    }

    /**
     * Bytes FF FF FF FE: branchbytes -1 shifts to 0xFFFF0000, and ORing in 0xFF00 and 0xFE gives
     * -2, so label 100 targets 98.
     */
    public int getBranchTarget() {
        /* Signed 32-bit offset built from all four branch bytes */
        return label + ((branchbytes << 16) | (branchbyte3 << 8) | branchbyte4);
    }

    public boolean isConditional() {
        return false;
    }

    public void visit(OpCodeVisitor guest) {
	guest.accept(this);
    }
}
