package se.kth.s3ms.bytecode.consts;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Constant pool entry for an name/descriptor pair.
 * A descriptor is a BCConstUtf8 containing
 * type information, see ClassFile documentation.
 */
public class BCConstNameAndType extends BCConst {
  public int nameIndex;
  public int typeIndex;
  
  public BCConstNameAndType( DataInputStream in ) throws IOException {
    // Two unsigned 16-bit indexes follow the tag, four bytes in all.
    super( 4 );
    nameIndex = in.readUnsignedShort();
    // Both indexes point at UTF8 entries: the name first, then the descriptor.
    typeIndex = in.readUnsignedShort();
  }

  public String infoToString() {
    return "" + nameIndex + " " + typeIndex;
  }
  
  public String toString() {
    return "NAMEANDTYPE: " + infoToString();
  }
  
  public int numEntries() { return 1; }
}
