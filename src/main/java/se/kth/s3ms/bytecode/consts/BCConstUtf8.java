/*
 * Holds a text constant: a two-byte length followed by that many bytes, decoded with the platform
 * default charset.
 */
package se.kth.s3ms.bytecode.consts;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A UTF8 constant pool entry.
 */
public class BCConstUtf8 extends BCConst {
  String str;

  public BCConstUtf8( DataInputStream in ) throws IOException {
    // extraBytes counts the length prefix plus the data, so subtracting 2 gives the byte count; a
    // length of 5 gives extraBytes 7 and reads 5 bytes.
    super( in.readUnsignedShort() + 2 );
    byte[] ba = new byte[extraBytes - 2];
    in.readFully( ba );
    str = new String( ba );
  }

  public String infoToString() {
    return "" + str;
  }

  public String toString() {
    return "UTF8: " + infoToString();
  }

  public int numEntries() { return 1; }
}
