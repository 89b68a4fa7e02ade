package se.kth.s3ms.bytecode.consts;

/**
 * Superclass for all constant pool entries.
 * All subclasses must implement toString() and infoToString()
 */
public abstract class BCConst {
  /**
   * Bytes the entry occupies after its tag byte.
   */
  public int extraBytes;
  
  protected BCConst( int extraBytes ) {
    this.extraBytes = extraBytes;
  }
  
  public abstract String infoToString();
  public abstract String toString();
  /**
   * Pool slots this entry takes; 2 for long and double, otherwise 1.
   */
  public abstract int numEntries();
}
