package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Lookupswitch extends OpCode {

	/** The default offset, the number of pairs, then each pair's match and offset. */
	public int[] words;

	/**
	 * The operands start at the next offset that is a multiple of four, so the padding before them
	 * depends on the label.
	 */
	public Lookupswitch(DataInputStream dis, int l) throws IOException
	{
	  this(read(dis, l), l);
	}

	private Lookupswitch(int[] words, int l)
	{
	  // The operand bytes after the opcode are the padding plus four per word. At label 28 with
	  // one pair, that is 3 + 16 = 19, so the next instruction sits at 48.
	  super(3 - l % 4 + 4 * words.length, l);
	  this.words = words;
	}

	private static int[] read(DataInputStream dis, int l) throws IOException
	{
	  dis.skipBytes(3 - l % 4);
	  int defaultbytes = dis.readInt(), npairs = dis.readInt();
	  int[] words = new int[2 + 2 * npairs];
	  words[0] = defaultbytes;
	  words[1] = npairs;
	  for (int i = 2; i < words.length; i++)
	    words[i] = dis.readInt();
	  return words;
	}

	public String toString() { return "lookupswitch " + words[1]; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
