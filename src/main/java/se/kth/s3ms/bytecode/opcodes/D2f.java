/*
 * Represents d2f, which has no operand bytes, so only its label is kept; toString gives the
 * mnemonic and visit calls the visitor's accept.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Convert double to float.
 */
public class D2f extends OpCode {
	
    public D2f(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "d2f";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
