/*
 * An integer subtraction node. Structural operations recurse into both operands and build a new
 * Minus. getIntVal evaluates the difference only when both sides are constant and otherwise lets
 * the exception propagate, which simplify catches in order to return an unchanged copy.
 */
package se.kth.s3ms.syntaxtree;

public class Minus extends Expression {
    Expression a0;
    Expression a1;
    public Minus(Expression a0, Expression a1) {
        this.a0 = a0;
        this.a1 = a1;
    }
    public String export() {
        return "MINUS " + a0.export() + " " + a1.export();
    }
    public Expression deepCopy() {
        return new Minus(a0.deepCopy(), a1.deepCopy());
    }
    public boolean equals(Object o) {
        if (!(o instanceof Minus))
            return false;
        Minus m = (Minus)o;
        return m.a0.equals(a0) && m.a1.equals(a1);
    }
    public Expression shift() {
        return new Minus(a0.shift(), a1.shift());
    }
    public Expression subst(Expression n, Expression m) {
        return new Minus(a0.subst(n, m), a1.subst(n, m));
    }
    public String toString() {
        String sa0 = a0.toString();
        String sa1 = a1.toString();

        // Both sides are parenthesized at priority 90 or less, so a - (b - c) keeps its needed
        // parentheses and (a - b) - c gets redundant ones.
        if (a0.priority() <= this.priority())
            sa0 = "(" + sa0 + ")";
        if (a1.priority() <= this.priority())
            sa1 = "(" + sa1 + ")";

        return sa0 + " - " + sa1;
    }
    public Expression unshift() {
        return new Minus(a0.unshift(), a1.unshift());
    }
    public int priority() {
        return 90;
    }
    /**
     * Throws whenever either operand has no integer value; int subtraction wraps on overflow
     * without error.
     */
    public int getIntVal() throws Exception {
        return a0.getIntVal() - a1.getIntVal();
    }
    /**
     * Operands are not simplified first, but getIntVal recurses, so (1 + 2) - 3 folds to Value 0
     * while (1 + 2) - l_0 stays as a copy with the inner sum unfolded.
     */
    public Expression simplify() {
        try {
            int i0 = a0.getIntVal();
            int i1 = a1.getIntVal();
            return new Value(i0 - i1);
        } catch (Exception e) {
            return this.deepCopy();
        }
    }
    public int hashCode() {
        return a0.hashCode() ^ a1.hashCode() ^ 84215045;
    }
    public Expression specialWidening(Expression[] fresh) {
      return new Minus(a0.specialWidening(fresh), a1.specialWidening(fresh));
    }
    public boolean contains(Expression exp) {
      return this.equals(exp) || a0.contains(exp) || a1.contains(exp);
    }
}
