package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 *  Load reference from local variable.
 */
public class Aload extends OpCode {

    /** Index in the local variable array representing the reference. */
    public int index;
	
    /**
     * The one operand byte is an unsigned local index in 0 to 255.
     */
    public Aload(DataInputStream is, int label) throws IOException {
        super(1, label);
        this.index = is.readUnsignedByte();
    }
		
    @Override
    public String toString() {
        return "aload " + index;
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
