/*
 * A leaf naming a static field by its constant-pool index, equal to another StaticVar only when
 * the indexes match. shift, unshift and specialWidening return copies, so only subst can replace
 * it.
 */
package se.kth.s3ms.syntaxtree;

/** Static variable, identified by its constant pool index. */
public class StaticVar extends Expression {
    int cpIndex;
    public StaticVar(int index) {
        cpIndex = index;
    }
    public String export() {
        return "STATICVAR " + cpIndex;
    }
    public Expression deepCopy() {
        return new StaticVar(cpIndex);
    }
    /** Static variables are not affected by stack shifts. */
    public Expression shift() {
        return this.deepCopy();
    }
    public Expression subst(Expression n, Expression m) {
        // Replaced by a copy of n only when this node equals m; e.g. subst(Value 0, StaticVar 4)
        // turns sf_{4} into 0.
        return this.equals(m) ? n.deepCopy() : this.deepCopy();
    }
    public String toString() {
        return "sf_{" + cpIndex + "}";
    }
    public Expression unshift() {
        return this.deepCopy();
    }
    public boolean equals(Object o) {
        return o instanceof StaticVar && ((StaticVar)o).cpIndex == cpIndex;
    }
    public int priority() {
        return 100;
    }
    public int hashCode() {
        return new Integer(cpIndex).hashCode();
    }
    public Expression specialWidening(Expression[] fresh) {
      return this.deepCopy();
    }
    public boolean contains(Expression exp) {
      return this.equals(exp);
    }
}
