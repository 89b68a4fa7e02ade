/*
 * An integer addition node. Structural operations recurse into both operands and build a new Plus.
 * getIntVal sums constant operands and otherwise lets the exception propagate, which simplify
 * catches in order to return an unchanged copy. LessThan reads the package-visible a0 and a1
 * fields directly when cancelling matching addends.
 */
package se.kth.s3ms.syntaxtree;

public class Plus extends Expression {
    Expression a0;
    Expression a1;
    public Plus(Expression a0, Expression a1) {
        this.a0 = a0;
        this.a1 = a1;
    }
    public String export() {
        return "PLUS " + a0.export() + " " + a1.export();
    }
    public Expression deepCopy() {
        return new Plus(a0.deepCopy(), a1.deepCopy());
    }
    public boolean equals(Object o) {
        if (!(o instanceof Plus))
            return false;
        Plus p = (Plus)o;
        return p.a0.equals(a0) && p.a1.equals(a1);
    }
    public Expression shift() {
        return new Plus(a0.shift(), a1.shift());
    }
    public Expression subst(Expression n, Expression m) {
        return new Plus(a0.subst(n, m), a1.subst(n, m));
    }
    public String toString() {
        String sa0 = a0.toString();
        String sa1 = a1.toString();

        // Both sides are parenthesized at priority 90 or less, so a nested sum prints as (a + b) +
        // c and a LessThan operand is also wrapped.
        if (a0.priority() <= this.priority())
            sa0 = "(" + sa0 + ")";
        if (a1.priority() <= this.priority())
            sa1 = "(" + sa1 + ")";

        return sa0 + " + " + sa1;
    }
    public Expression unshift() {
        return new Plus(a0.unshift(), a1.unshift());
    }
    public int priority() {
        return 90;
    }
    /**
     * Throws whenever either operand has no integer value; int addition wraps on overflow without
     * error.
     */
    public int getIntVal() throws Exception {
        return a0.getIntVal() + a1.getIntVal();
    }
    /**
     * E.g. 2 + 3 becomes Value 5; l_0 + (1 + 1) stays a copy because folding needs both sides
     * constant.
     */
    public Expression simplify() {
        try {
            int i0 = a0.getIntVal();
            int i1 = a1.getIntVal();
            return new Value(i0 + i1);
        } catch (Exception e) {
            return this.deepCopy();
        }
    }
    public int hashCode() {
        // XOR is symmetric, so a + b and b + a hash the same; equals still distinguishes them by
        // order.
        return a0.hashCode() ^ a1.hashCode() ^ 151587081;
    }
    public Expression specialWidening(Expression[] fresh) {
      return new Plus(a0.specialWidening(fresh), a1.specialWidening(fresh));
    }
    public boolean contains(Expression exp) {
      return this.equals(exp) || a0.contains(exp) || a1.contains(exp);
    }
}
