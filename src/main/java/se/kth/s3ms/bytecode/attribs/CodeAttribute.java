/*
 * Parses the body of a Code attribute from a BCAttribute's raw bytes: the stack and locals limits,
 * the bytecode decoded into opCodes by OpCodeReader, then the nested attributes. Exception table
 * entries are read past and not kept.
 */
package se.kth.s3ms.bytecode.attribs;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import se.kth.s3ms.bytecode.OpCodeReader;

public class CodeAttribute {
  final int attributeNameIndex;
  final int maxStack;
  final int maxLocals;

  public Vector opCodes = new Vector();

  private BCAttribute[] attributes;

  public CodeAttribute( BCAttribute attribute ) throws IOException {
    attributeNameIndex = attribute.attributeNameIndex;

    DataInputStream in = new DataInputStream( new ByteArrayInputStream( attribute.info ) );

    maxStack = in.readUnsignedShort();
    maxLocals = in.readUnsignedShort();

    int codeLength = in.readInt();
    // Comparing against available() rejects a length beyond the remaining attribute bytes before
    // the array is allocated.
    if( codeLength < 0 || codeLength > in.available() )
      throw new IOException( "Invalid code length: " + codeLength );
    byte[] code = new byte[codeLength];
    in.readFully( code );

    OpCodeReader r = new OpCodeReader( code );
    while( r.hasNext() )
      opCodes.addElement( r.next() );

    // skipp exceptions
    in.readFully( new byte[in.readUnsignedShort() * 8] );

    // This count is read only after the exception table's entries, 8 bytes each, have been
    // consumed; the nested attributes then follow back to back in the same stream.
    attributes = new BCAttribute[in.readUnsignedShort()];

    for( int i=0; i<attributes.length; i++ )
      attributes[i] = new BCAttribute( in );
  }

}
