/*
 * Models the monitorenter instruction, which has no operand bytes: the constructor reads nothing
 * from the stream, and visit dispatches this node to the visitor's overload.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public
class Monitorenter extends OpCode {

    public
    Monitorenter(DataInputStream in, int label) throws IOException {
        super(0, label);
    }

    public
    String toString() {
        return "monitorenter";
    }

    public
    void visit(OpCodeVisitor visitor) {
        visitor.accept(this);
    }
}
