/*
 * Walks a stream of constant pool entries, reading one tag byte per entry and handing the stream
 * to the matching BCConst subclass, which reads its own payload. Callers alternate hasNext() and
 * next(). index keeps a running count of pool slots consumed, with long and double entries
 * counting as two.
 */
package se.kth.s3ms.bytecode.attribs;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import se.kth.s3ms.bytecode.consts.BCConst;
import se.kth.s3ms.bytecode.consts.BCConstClass;
import se.kth.s3ms.bytecode.consts.BCConstDouble;
import se.kth.s3ms.bytecode.consts.BCConstFieldRef;
import se.kth.s3ms.bytecode.consts.BCConstFloat;
import se.kth.s3ms.bytecode.consts.BCConstInteger;
import se.kth.s3ms.bytecode.consts.BCConstInterfaceMethodRef;
import se.kth.s3ms.bytecode.consts.BCConstLong;
import se.kth.s3ms.bytecode.consts.BCConstMethodRef;
import se.kth.s3ms.bytecode.consts.BCConstNameAndType;
import se.kth.s3ms.bytecode.consts.BCConstString;
import se.kth.s3ms.bytecode.consts.BCConstUtf8;

public class ConstReader {
  /**
   * Tag values defined by the class file format; any tag not listed here makes next() throw.
   */
  static final byte UTF8                = 1;
  static final byte INTEGER             = 3;
  static final byte FLOAT               = 4;
  static final byte LONG                = 5;
  static final byte DOUBLE              = 6;
  static final byte CLASS               = 7;
  static final byte STRING              = 8;
  static final byte FIELDREF            = 9;
  static final byte METHODREF           = 10;
  static final byte INTERFACEMETHODREF  = 11;
  static final byte NAMEANDTYPE         = 12;

  DataInputStream dis;
  /**
   * Sum of numEntries() over every entry returned so far.
   */
  int index;
  
  public ConstReader( InputStream in ) {
    dis = new DataInputStream( in );
  }
  
  /**
   * Reports true while the stream says bytes remain; an IOException is treated as no more entries.
   */
  public boolean hasNext() {
    try {
      return dis.available() > 0;
    }
    catch (IOException e) {
      return false;
    }
  }
  
  /**
   * Returns null after printing a message if reading fails, but throws a RuntimeException for an
   * unknown tag.
   */
  public BCConst next() {
    try {
      BCConst result = null;
      
      byte type = dis.readByte();
      
      switch (type) {
        case UTF8:
          result = new BCConstUtf8( dis );
          break;
        case INTEGER:
          result = new BCConstInteger( dis );
          break;
        case FLOAT:
          result = new BCConstFloat( dis );
          break;
        case LONG:
          result = new BCConstLong( dis );
          break;
        case DOUBLE:
          result = new BCConstDouble( dis );
          break;
        case CLASS:
          result = new BCConstClass( dis );
          break;
        case STRING:
          result = new BCConstString( dis );
          break;
        case FIELDREF:
          result = new BCConstFieldRef( dis );
          break;
        case METHODREF:
          result = new BCConstMethodRef( dis );
          break;
        case INTERFACEMETHODREF:
          result = new BCConstInterfaceMethodRef( dis );
          break;
        case NAMEANDTYPE:
          result = new BCConstNameAndType( dis );
          break;
        default:
          throw new RuntimeException( "Bad type byte." );
      }
      
      // For example, after a Utf8, a Long and an Integer, index is 1 + 2 + 1 = 4.
      index += result.numEntries();
      return result;
    }
    catch ( IOException e) {
      System.out.println( "ERROR 2" );
      return null;
    }
  }
  
  /**
   * Does nothing; entries cannot be removed.
   */
  public void remove() {
  }
  
  public int getIndex() {
    return index;
  }

}
