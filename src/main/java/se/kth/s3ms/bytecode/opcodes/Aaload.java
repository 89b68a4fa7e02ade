/*
 * Represents the aaload instruction as an opcode with no operand bytes; it prints its mnemonic and
 * passes itself to an OpCodeVisitor through accept(this).
 */
package se.kth.s3ms.bytecode.opcodes;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.OpCodeVisitor;

/**
 * Load reference from array.
 */
public class Aaload extends OpCode {
	
    public Aaload(DataInputStream is, int label) throws IOException {
        super(0, label);
    }
		
    @Override
    public String toString() {
        return "aaload";
    }

    @Override
    public void visit(OpCodeVisitor ocv) {
        ocv.accept(this);
    }
	
}
