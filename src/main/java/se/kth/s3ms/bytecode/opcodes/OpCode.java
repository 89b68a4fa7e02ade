/*
 * Common base for instruction nodes: each one stores how many operand bytes follow its opcode, its
 * label, and a mutable annotation that starts as a new True expression, while subclasses implement
 * visit for visitor dispatch.
 */
package se.kth.s3ms.bytecode.opcodes;

import se.kth.s3ms.bytecode.OpCodeVisitor;
import se.kth.s3ms.syntaxtree.Expression;
import se.kth.s3ms.syntaxtree.True;

public abstract
class OpCode {
    public final int extraBytes;
    public final int label;
    public Expression annotation;

    protected
    OpCode(int extraBytes, int label) {
        this.extraBytes = extraBytes;
        this.label = label;
        this.annotation = new True();
    }

    public abstract
    void visit(OpCodeVisitor visitor);
}
