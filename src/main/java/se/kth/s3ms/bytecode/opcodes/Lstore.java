/*
 * Models lstore, which has one operand byte after the opcode: the constructor reads it unsigned
 * into index, so it ranges from 0 to 255, and byte 0xFF gives 255, not -1.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public
class Lstore extends OpCode {
    public int index;

    public
    Lstore(DataInputStream in, int label) throws IOException {
        super(1, label);
        index = in.readUnsignedByte();
    }

    public
    String toString() {
        return "lstore " + index;
    }

    public
    void visit(OpCodeVisitor visitor) {
        visitor.accept(this);
    }
}
