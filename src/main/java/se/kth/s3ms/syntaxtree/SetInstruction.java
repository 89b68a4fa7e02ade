package se.kth.s3ms.syntaxtree;

import java.util.Vector;

import se.kth.s3ms.MIDPutil;
import se.kth.s3ms.bytecode.OpCodeVisitor;
import se.kth.s3ms.bytecode.opcodes.OpCode;

/**
 * Pseudo-instruction assigning a ghost variable, placed among bytecode opcodes.
 */
public class SetInstruction extends OpCode {
    public GhostVar gs;
    public Vector updates;
    
    public SetInstruction(GhostVar gs,Vector updates,int originalIndex){
        
        // Opcode value 0 marks this as synthetic; originalIndex records its position in the
        // instruction stream.
        super(0, originalIndex);
        this.gs = gs;
        this.updates = updates;
    }
    
    public String toString(){

        // Vector brackets are stripped so the updates print as a bare comma list.
        String val = updates.toString();
        val = MIDPutil.replaceAll(val, "[","");
        val = MIDPutil.replaceAll(val, "]","");
        return "<SET "+gs+" TO "+val+">";
    }
    
    public void visit(OpCodeVisitor visitor){
        visitor.accept(this);
    }
}
