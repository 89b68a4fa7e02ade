/*
 * Represents jsr_w, the wide unconditional subroutine jump, whose four operand bytes together form
 * the offset added to label.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Jsr_w extends BranchingOpCode {

	public int branchbytes;
	public int branchbyte3;
	public int branchbyte4;
	
	public Jsr_w(DataInputStream dis, int l) throws IOException
	{
	  super(4, l);
	  // This byte pair is read as a signed short so that shifting it left by 16 carries the sign
	  // into the top bits: bytes FF FF FF FE give (-1 << 16) | 0xFF00 | 0xFE, which is -2. The two
	  // low bytes are read unsigned so that OR-ing them cannot spread sign bits upward.
	  branchbytes = dis.readShort();
	  branchbyte3 = dis.readUnsignedByte();
	  branchbyte4 = dis.readUnsignedByte();
	}

	public String toString() { return "jsr_w " + (getBranchTarget()); }
	// the offset is a signed 32-bit value spread over the four branch bytes
	public int getBranchTarget() {return label + ((branchbytes << 16) | (branchbyte3 << 8) | branchbyte4);}
	public boolean isConditional() {return false;}
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
