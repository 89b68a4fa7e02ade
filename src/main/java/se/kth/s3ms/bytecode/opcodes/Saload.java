/*
 * Models the saload instruction with no operand bytes: the stream is left untouched, toString
 * gives the mnemonic, and visit dispatches to the visitor's matching overload.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public
class Saload extends OpCode {

    public
    Saload(DataInputStream in, int label) throws IOException {
        super(0, label);
    }

    public
    String toString() {
        return "saload";
    }

    public
    void visit(OpCodeVisitor visitor) {
        visitor.accept(this);
    }
}
