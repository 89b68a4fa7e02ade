/*
 * Holds a class constant: one unsigned two-byte pool index read right after the tag and printed as
 * CLASS: followed by that index.
 */
package se.kth.s3ms.bytecode.consts;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A class or interface constant pool entry
 */
public class BCConstClass extends BCConst {
  public int cpIndex;
  
  public BCConstClass( DataInputStream in ) throws IOException {
    super( 2 );
    cpIndex = in.readUnsignedShort();
  }

  public String infoToString() {
    return "" + cpIndex;
  }
  
  public String toString() {
    return "CLASS: " + infoToString();
  }
  
  public int numEntries() { return 1; }
}
