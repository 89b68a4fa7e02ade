package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 *  Push byte.
 */
public class Bipush extends OpCode {

    /** Value to be pushed on the stack */
    public int bite;
	
    public Bipush(DataInputStream is, int label) throws IOException {
        super(1, label);
        // the byte is signed, so -1 is stored as -1
        this.bite = is.readByte();
    }
		
    @Override
    public String toString() {
        return "bipush " + bite;
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
