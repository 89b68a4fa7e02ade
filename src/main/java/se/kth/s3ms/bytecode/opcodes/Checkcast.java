package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Check whether an object is of a given type.
 */
public class Checkcast extends OpCode {

    /** The value represents a (fully-qualified) class in the constant pool. The object is checked against this class. */
    public int indexbytes;
	
	
    public Checkcast(DataInputStream is, int label) throws IOException {
        // Two operand bytes form one unsigned constant pool index.
        super(2, label);
        this.indexbytes = is.readUnsignedShort();
    }

    @Override
    public String toString() {
        return "checkcast " + this.indexbytes;
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
