/*
 * Reads one class-file attribute: an unsigned two-byte name index, a four-byte length, then that
 * many bytes kept raw in info.
 */
package se.kth.s3ms.bytecode.attribs;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

public class BCAttribute {
  public int attributeNameIndex;
  public byte info[];

  public BCAttribute( DataInputStream in ) throws IOException {
    attributeNameIndex = in.readUnsignedShort();
    info = readBytes( in, in.readInt() );
  }

  private static byte[] readBytes( DataInputStream in, int length ) throws IOException {
    if( length < 0 )
      throw new IOException( "Invalid attribute length: " + length );
    // The buffer is capped at 8192 bytes and output grows only as data arrives, so a huge stated
    // length fails at end of stream without a large upfront allocation.
    byte[] buf = new byte[Math.min( length, 8192 )];
    ByteArrayOutputStream out = new ByteArrayOutputStream( buf.length );
    int remaining = length;
    while( remaining > 0 ) {
      int n = in.read( buf, 0, Math.min( buf.length, remaining ) );
      if( n < 0 )
        throw new EOFException();
      out.write( buf, 0, n );
      remaining -= n;
    }
    return out.toByteArray();
  }
}
