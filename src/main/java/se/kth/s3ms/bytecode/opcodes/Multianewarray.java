/*
 * Models multianewarray, which has three operand bytes read in a fixed order: first an unsigned
 * big-endian short into indexbytes, then an unsigned byte into dimensions. For example, bytes 0x00
 * 0x07 0x02 give indexbytes 7 and dimensions 2, which matches extraBytes of 3.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public
class Multianewarray extends OpCode {
    public int indexbytes;
    public int dimensions;

    public
    Multianewarray(DataInputStream in, int label) throws IOException {
        super(3, label);
        indexbytes = in.readUnsignedShort();
        dimensions = in.readUnsignedByte();
    }

    public
    String toString() {
        return "multianewarray " + indexbytes + " " + dimensions;
    }

    public
    void visit(OpCodeVisitor visitor) {
        visitor.accept(this);
    }
}
