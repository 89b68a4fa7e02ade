/*
 * Models newarray: the constructor reads one unsigned operand byte into atype, in the range 0 to
 * 255, which matches extraBytes of 1, and toString prints it after the mnemonic.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public
class Newarray extends OpCode {
    public int atype;

    public
    Newarray(DataInputStream in, int label) throws IOException {
        super(1, label);
        atype = in.readUnsignedByte();
    }

    public
    String toString() {
        return "newarray " + atype;
    }

    public
    void visit(OpCodeVisitor visitor) {
        visitor.accept(this);
    }
}
