package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Wide extends OpCode {

	/** The widened instruction's opcode, its two-byte local index and, for iinc, its constant. */
	public int opcode;
	public int indexbytes;
	public int constbytes;

	/**
	 * Reads the widened opcode, a 16-bit index and, only when the opcode is iinc (0x84), a signed
	 * 16-bit constant.
	 */
	public Wide(DataInputStream dis, int l) throws IOException
	{
	  // The opcode must be read before super is called, because it decides the operand size.
	  this(dis.readUnsignedByte(), dis, l);
	}

	private Wide(int opcode, DataInputStream dis, int l) throws IOException
	{
	  // There is one opcode byte and two index bytes, plus two constant bytes for iinc. That makes
	  // 3 or 5.
	  super(opcode == 0x84 ? 5 : 3, l);
	  this.opcode = opcode;
	  indexbytes = dis.readUnsignedShort();
	  if (opcode == 0x84)
	    constbytes = dis.readShort();
	}

	public String toString() { return "wide " + Integer.toHexString(opcode) + " " + indexbytes + (opcode == 0x84 ? " " + constbytes : ""); }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
