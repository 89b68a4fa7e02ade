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
    
    public SetInstruction(GhostVar gs,Vector updates,int label){
        
        // It has no operand bytes; its label is one that no instruction of the method has.
        super(0, label);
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
