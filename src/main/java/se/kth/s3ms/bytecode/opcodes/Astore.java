package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Store a reference into local variable.
 */
public class Astore extends OpCode {

    /** Index in the local array to insert the reference to. */
    public int index;
	
    /**
     * The single unsigned operand byte limits the local index to 0 to 255.
     */
    public Astore(DataInputStream is, int label) throws IOException {
        super(1, label);
        this.index = is.readUnsignedByte();
    }
		
    @Override
    public String toString() {
        return "astore " + index;
    }
	
    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
}
