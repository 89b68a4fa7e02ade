/*
 * A leaf naming a local variable slot by index, equal to another LocalVar only when the indexes
 * match. shift, unshift and specialWidening return fresh copies, so only subst can replace it.
 */
package se.kth.s3ms.syntaxtree;

public class LocalVar extends Expression {
    int index;
    public LocalVar(int index) {
        this.index = index;
    }
    public String export() {
        return "LOCALVAR " + index;
    }
    public Expression deepCopy() {
        return new LocalVar(index);
    }
    /** Local variables are not affected by stack shifts. */
    public Expression shift() {
        return this.deepCopy();
    }
    public Expression subst(Expression n, Expression m) {
        // subst(n, m) replaces this node with a copy of n when it equals m; e.g. subst(Value 5,
        // LocalVar 1) turns l_1 into 5 and leaves l_2 as l_2.
        return this.equals(m) ? n.deepCopy() : this.deepCopy();
    }
    public String toString() {
        return "l_" + index;
    }
    public Expression unshift() {
        return this.deepCopy();
    }
    public boolean equals(Object o) {
        return o instanceof LocalVar && ((LocalVar)o).index == index;
    }
    public int priority() {
        return 100;
    }
    public int hashCode() {
        return new Integer(66 + index).hashCode();
    }
    public Expression specialWidening(Expression[] fresh) {
      return this.deepCopy();
    }
    public boolean contains(Expression exp) {
      return this.equals(exp);
    }
}
