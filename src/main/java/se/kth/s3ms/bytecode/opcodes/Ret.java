/*
 * Models ret: the constructor reads one unsigned operand byte into index, so the value lies
 * between 0 and 255, and toString prints, for example, "ret 3".
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public
class Ret extends OpCode {
    public int index;

    public
    Ret(DataInputStream in, int label) throws IOException {
        super(1, label);
        index = in.readUnsignedByte();
    }

    public
    String toString() {
        return "ret " + index;
    }

    public
    void visit(OpCodeVisitor visitor) {
        visitor.accept(this);
    }
}
