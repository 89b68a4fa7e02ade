/*
 * Plain holder of a byte code and four strings, assigned unchecked by the constructor.
 */
package test;

class OpCodeInfo 
{
  String name;
  /**
   * Signed, so codes above 127 read back negative.
   */
  byte code;
  String operands;
  String stackDesc;
  String desc;
  
  public OpCodeInfo(String name,
                    byte code,
                    String operands,
                    String stackDesc,
                    String desc)
  {
    this.name = name; this.code = code; this.operands = operands;
    this.stackDesc = stackDesc; this.desc = desc;
  }
}
