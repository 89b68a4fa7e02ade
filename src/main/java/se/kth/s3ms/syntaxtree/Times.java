/*
 * An integer multiplication node. Structural operations recurse into both operands and build a new
 * Times. getIntVal multiplies constant operands and otherwise lets the exception propagate, which
 * simplify catches in order to return an unchanged copy.
 */
package se.kth.s3ms.syntaxtree;

public class Times extends Expression {
    Expression a0;
    Expression a1;
    public Times(Expression a0, Expression a1) {
        this.a0 = a0;
        this.a1 = a1;
    }
    public String export() {
        return "TIMES " + a0.export() + " " + a1.export();
    }
    public Expression deepCopy() {
        return new Times(a0.deepCopy(), a1.deepCopy());
    }
    public boolean equals(Object o) {
        if (!(o instanceof Times))
            return false;
        Times t = (Times)o;
        return t.a0.equals(a0) && t.a1.equals(a1);
    }
    public Expression shift() {
        return new Times(a0.shift(), a1.shift());
    }
    public Expression subst(Expression n, Expression m) {
        return new Times(a0.subst(n, m), a1.subst(n, m));
    }
    public String toString() {
        String sa0 = a0.toString();
        String sa1 = a1.toString();

        // With priority 92, above Plus and Minus at 90, a sum operand is parenthesized as (l_1 +
        // 1) * l_2; a nested product is also wrapped because the test uses <=.
        if (a0.priority() <= this.priority())
            sa0 = "(" + sa0 + ")";
        if (a1.priority() <= this.priority())
            sa1 = "(" + sa1 + ")";

        return sa0 + " * " + sa1;
    }
    public Expression unshift() {
        return new Times(a0.unshift(), a1.unshift());
    }
    /**
     * Throws whenever either operand has no integer value; int multiplication wraps on overflow
     * without error.
     */
    public int getIntVal() throws Exception {
        return a0.getIntVal() * a1.getIntVal();
    }
    public int priority() {
        return 92;
    }

    /**
     * E.g. 4 * 5 becomes Value 20; l_0 * 5 stays a copy, with no identity such as x * 1 applied.
     */
    public Expression simplify() {
        try {
            int i0 = a0.getIntVal();
            int i1 = a1.getIntVal();
            return new Value(i0 * i1);
        } catch (Exception e) {
            return this.deepCopy();
        }
    }
    public int hashCode() {
        // XOR is symmetric, so a * b and b * a hash the same; equals still compares operands in
        // order.
        return a0.hashCode() ^ a1.hashCode() ^ 101058054;
    }
    public Expression specialWidening(Expression[] fresh) {
      return new Times(a0.specialWidening(fresh), a1.specialWidening(fresh));
    }
    public boolean contains(Expression exp) {
      return this.equals(exp) || a0.contains(exp) || a1.contains(exp);
    }
}
