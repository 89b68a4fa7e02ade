/*
 * Holds a float constant read as four big-endian bytes; unlike long and double it takes a single
 * pool slot, so numEntries returns 1.
 */
package se.kth.s3ms.bytecode.consts;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A float constand pool entry
 */
public class BCConstFloat extends BCConst {
  float f;

  public BCConstFloat( DataInputStream in ) throws IOException {
    super( 2 );
    f = in.readFloat();
  }

  public String infoToString() {
    return "" + f;
  }
  
  public String toString() {
    return "FLOAT: " + infoToString();
  }
  
  public int numEntries() { return 1; }
}
