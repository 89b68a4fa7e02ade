/*
 * Models lstore_0: unlike lstore, it reads no index byte from the stream, so extraBytes is 0, and
 * visit hands the node to the visitor.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

public
class Lstore_0 extends OpCode {

    public
    Lstore_0(DataInputStream in, int label) throws IOException {
        super(0, label);
    }

    public
    String toString() {
        return "lstore_0";
    }

    public
    void visit(OpCodeVisitor visitor) {
        visitor.accept(this);
    }
}
