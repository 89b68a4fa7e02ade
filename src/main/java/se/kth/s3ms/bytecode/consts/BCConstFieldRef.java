/*
 * Holds a field reference constant: two unsigned two-byte pool indexes, class then name-and-type,
 * read in that order after the tag; infoToString prints them space separated, e.g. "5 12".
 */
package se.kth.s3ms.bytecode.consts;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A field reference constant pool entry
 */
public class BCConstFieldRef extends BCConst {
  public int classIndex;
  public int nameAndTypeIndex;

  public BCConstFieldRef( DataInputStream in ) throws IOException {
    super( 4 );
    classIndex = in.readUnsignedShort();
    nameAndTypeIndex = in.readUnsignedShort();
  }

  public String infoToString() {
    return "" + classIndex + " " + nameAndTypeIndex;
  }
  
  public String toString() {
    return "FIELDREF: " + infoToString();
  }
  
  public int numEntries() { return 1; }
}
