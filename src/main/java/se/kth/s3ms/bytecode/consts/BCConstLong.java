/*
 * Holds a long constant read as eight big-endian bytes; numEntries returns 2, so ConstReader's
 * index moves past the extra slot a long takes.
 */
package se.kth.s3ms.bytecode.consts;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A long constant pool entry
 */
public class BCConstLong extends BCConst {
  long l;
  
  public BCConstLong( DataInputStream in ) throws IOException {
    super( 2 );
    l = in.readLong();
  }

  public String infoToString() {
    return Long.toString( l );
  }
  
  public String toString() {
    return "LONG: " + infoToString();
  }
  
  public int numEntries() { return 2; }
}
