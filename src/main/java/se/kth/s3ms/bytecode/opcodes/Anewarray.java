package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Create new array of reference.
 *
 */
public class Anewarray extends OpCode {

    /** The value represents a (fully-qualified) class in the constant pool. The runtime indexes it to receive the class. */	
    public int indexbytes;
	
    /**
     * Two operand bytes are read as one unsigned big-endian constant pool index.
     */
    public Anewarray(DataInputStream is, int label) throws IOException {
        super(2, label);
        this.indexbytes = is.readUnsignedShort();
    }
	
    @Override
    public String toString() {
        return "anewarray " + indexbytes;
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
