/*
 * Represents arraylength, which takes no operand bytes, so the stream is left untouched; toString
 * yields the mnemonic and visit calls the visitor's accept with this instance.
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Get length of array.
 */
public class Arraylength extends OpCode {
	
    public Arraylength(DataInputStream is, int label) throws IOException {
        super(0, label);
    }

    @Override
    public String toString() {
        return "arraylength";
    }
	
    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
