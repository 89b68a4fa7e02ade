/*
 * Represents caload, an operand-free instruction whose constructor ignores the stream and whose
 * visit calls the visitor's accept with this instance.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Load char from array.
 */
public class Caload extends OpCode {
	
    public Caload(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "caload";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
