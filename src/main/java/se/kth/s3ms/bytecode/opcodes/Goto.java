/*
 * Models the unconditional goto: it reads a signed two-byte offset at construction, and toString
 * prints the target found by adding that offset to label.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Goto extends BranchingOpCode {
    public int branchbytes;

    public Goto(DataInputStream bytecode, int label) throws IOException {
	/* 2 operands - combined branchbyte1, branchbyte2. Signed. */
	super(2, label);

	this.branchbytes = bytecode.readShort();
    }

    public String toString() {
	return "goto " + this.getBranchTarget();
    }

    /**
     * The offset keeps its sign, so label 10 with branchbytes -3 gives 7.
     */
    public int getBranchTarget() {
        return label + branchbytes;
    }

    public boolean isConditional() {
        return false;
    }

    public void visit(OpCodeVisitor guest) {
	guest.accept(this);
    }
}
