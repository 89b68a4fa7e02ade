/*
 * Holds an interface method reference constant: a class index then a name-and-type index, each an
 * unsigned two-byte value, printed after INTERFACEMETHODREF:, e.g. "3 9"; the fields are
 * package-private.
 */
package se.kth.s3ms.bytecode.consts;

import java.io.DataInputStream;
import java.io.IOException;

public class BCConstInterfaceMethodRef extends BCConst {
  int classIndex;
  int nameAndTypeIndex;
  
  public BCConstInterfaceMethodRef( DataInputStream in ) throws IOException {
    super( 4 );
    classIndex = in.readUnsignedShort();
    nameAndTypeIndex = in.readUnsignedShort();
  }

  public String infoToString() {
    return "" + classIndex + " " + nameAndTypeIndex;
  }
  
  public String toString() {
    return "INTERFACEMETHODREF: " + infoToString();
  }
  
  public int numEntries() { return 1; }
}
