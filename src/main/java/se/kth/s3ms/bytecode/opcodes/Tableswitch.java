package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public class Tableswitch extends OpCode {

	/** The default offset, the low and high keys, then one offset per key from low to high. */
	public int[] words;

	/**
	 * The operands start at the next offset that is a multiple of four, so the padding before them
	 * depends on the label.
	 */
	public Tableswitch(DataInputStream dis, int l) throws IOException
	{
	  this(read(dis, l), l);
	}

	private Tableswitch(int[] words, int l)
	{
	  // At label 5 with keys 0..1, there are 2 padding bytes plus 5 words of 4, which gives 22, so
	  // the next instruction sits at 28.
	  super(3 - l % 4 + 4 * words.length, l);
	  this.words = words;
	}

	private static int[] read(DataInputStream dis, int l) throws IOException
	{
	  dis.skipBytes(3 - l % 4);
	  int defaultbytes = dis.readInt(), lowbytes = dis.readInt(), highbytes = dis.readInt();
	  // There is one offset per key, with both ends included. Keys 0..1 give 3 + 2 = 5 words.
	  int[] words = new int[3 + highbytes - lowbytes + 1];
	  words[0] = defaultbytes;
	  words[1] = lowbytes;
	  words[2] = highbytes;
	  for (int i = 3; i < words.length; i++)
	    words[i] = dis.readInt();
	  return words;
	}

	public String toString() { return "tableswitch " + words[1] + " " + words[2]; }
	public void visit(OpCodeVisitor v) { v.accept(this); }
}
