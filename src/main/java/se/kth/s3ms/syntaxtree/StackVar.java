package se.kth.s3ms.syntaxtree;

/**
 * Operand stack slot; shift and unshift move the index by one, e.g. s_2 becomes s_3.
 */
public class StackVar extends Expression {
    int index;
    public StackVar(int index) {
        this.index = index;
    }
    public String export() {
        return "STACKVAR " + index;
    }
    public String toString() {
        return "s_" + index;
    }
    public Expression subst(Expression n, Expression m) {
        return this.equals(m) ? n.deepCopy() : this.deepCopy();
    }
    /** Shift all stack indexes. */
    public Expression shift() {
        return new StackVar(index+1);
    }
    public Expression unshift() {
        // Unshifting s_0 gives index -1; no check prevents it.
        return new StackVar(index-1);
    }
    public Expression deepCopy() {
        return new StackVar(index);
    }
    public boolean equals(Object o) {
        return o instanceof StackVar && ((StackVar)o).index == index;
    }
    public int priority() {
        return 100;
    }
    public int hashCode() {
        return (new Integer(index).hashCode() ^ 0x82336369);
    }
    public Expression specialWidening(Expression[] fresh) {
      return this.deepCopy();
    }
    public boolean contains(Expression exp) {
      // Always reports a match regardless of the argument: a slot may hold any value, the state
      // variables' among them, so specialWidening keeps premises on stack slots.
      return true;
    }
}
