/*
 * Models new, which has a two-byte operand: the constructor reads it as an unsigned big-endian
 * short into indexbytes, so the bytes 0x01 0x02 give 258.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public
class New extends OpCode {
    public int indexbytes;

    public
    New(DataInputStream in, int label) throws IOException {
        super(2, label);
        indexbytes = in.readUnsignedShort();
    }

    public
    String toString() {
        return "new " + indexbytes;
    }

    public
    void visit(OpCodeVisitor visitor) {
        visitor.accept(this);
    }
}
