/*
 * Parses the compiled class file bin/test/Test.class, resolved against the working directory, into
 * a BCClass, closes the stream, and prints the parsed class information.
 */
package test;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.BCClass;

public class Test 
{
  public static double doubTest;

  public static void main(String args[]) throws IOException
  {
    doubTest = 55.0;
    DataInputStream dis = 
                  new DataInputStream(new FileInputStream("bin/test/Test.class"));
    BCClass bcc = new BCClass(dis);
    
    dis.close();
    bcc.printClassInfo();
  }
}
