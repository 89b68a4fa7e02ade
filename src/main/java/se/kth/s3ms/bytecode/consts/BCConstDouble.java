/*
 * Holds a double constant read as eight big-endian bytes; numEntries returns 2 because an
 * eight-byte constant takes two pool slots.
 */
package se.kth.s3ms.bytecode.consts;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A double constant pool entry
 */
public class BCConstDouble extends BCConst {
  double d;
  
  public BCConstDouble( DataInputStream in ) throws IOException {
    super( 2 );
    d = in.readDouble();
  }

  public String infoToString() {
    return "" + d;
  }
  
  public String toString() {
    return "DOUBLE: " + infoToString();
  }
  
  public int numEntries() { return 2; }
}
