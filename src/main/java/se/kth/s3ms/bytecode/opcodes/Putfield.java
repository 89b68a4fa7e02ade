/*
 * Models putfield: its two operand bytes are read as one unsigned big-endian short into
 * indexbytes, which ranges from 0 to 65535 and matches extraBytes of 2, so 0xFF 0xFF gives 65535.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public
class Putfield extends OpCode {
    public int indexbytes;

    public
    Putfield(DataInputStream in, int label) throws IOException {
        super(2, label);
        indexbytes = in.readUnsignedShort();
    }

    public
    String toString() {
        return "putfield " + indexbytes;
    }

    public
    void visit(OpCodeVisitor visitor) {
        visitor.accept(this);
    }
}
