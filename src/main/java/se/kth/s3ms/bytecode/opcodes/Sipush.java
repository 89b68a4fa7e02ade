/*
 * Models sipush: its two operand bytes are read as one big-endian short, matching extraBytes of 2,
 * so the bytes 0x01 0x00 give 256 and toString prints "sipush 256".
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public
class Sipush extends OpCode {
    public int bytes;

    public
    Sipush(DataInputStream in, int label) throws IOException {
        super(2, label);
        // the short is signed, so -1 is stored as -1
        bytes = in.readShort();
    }

    public
    String toString() {
        return "sipush " + bytes;
    }

    public
    void visit(OpCodeVisitor visitor) {
        visitor.accept(this);
    }
}
