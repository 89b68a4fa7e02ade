/*
 * Models the pop instruction, which has no operand bytes: the constructor reads nothing from the
 * stream, and visit passes this node to the visitor.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public
class Pop extends OpCode {

    public
    Pop(DataInputStream in, int label) throws IOException {
        super(0, label);
    }

    public
    String toString() {
        return "pop";
    }

    public
    void visit(OpCodeVisitor visitor) {
        visitor.accept(this);
    }
}
