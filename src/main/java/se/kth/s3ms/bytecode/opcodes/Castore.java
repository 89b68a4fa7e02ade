/*
 * Represents castore; it declares 0 extra bytes, reads nothing from the stream, prints its
 * mnemonic, and passes itself to an OpCodeVisitor's accept.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Store int into char array.
 */
public class Castore extends OpCode {
	
    public Castore(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "castore";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
