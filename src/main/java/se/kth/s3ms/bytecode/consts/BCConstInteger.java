/*
 * Holds an int constant read as four big-endian bytes and printed in decimal after INTEGER:,
 * taking a single constant pool slot.
 */
package se.kth.s3ms.bytecode.consts;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Constand pool entry for an integer
 */
public class BCConstInteger extends BCConst {
  int i;
  
  public BCConstInteger( DataInputStream in ) throws IOException {
    super( 2 );
    i = in.readInt();
  }

  public String infoToString() {
    return "" + i;
  }
  
  public String toString() {
    return "INTEGER: " + infoToString();
  }
  
  public int numEntries() { return 1; }
}
