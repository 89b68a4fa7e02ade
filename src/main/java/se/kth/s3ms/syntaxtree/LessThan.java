/*
 * A strict less-than comparison over two operand expressions. Each transformation (shift, unshift,
 * subst, deepCopy, specialWidening) builds a new LessThan from the results of applying the same
 * operation to both operands, leaving this node untouched. simplify folds the comparison to True
 * or False when both operands evaluate to integers. Otherwise it cancels a shared right-hand
 * addend of two Plus operands, or returns a copy.
 */
package se.kth.s3ms.syntaxtree;

public class LessThan extends Expression {
    Expression a0;
    Expression a1;
    public LessThan(Expression a0, Expression a1) {
        this.a0 = a0;
        this.a1 = a1;
    }
    public String export() {
        return "LESSTHAN " + a0.export() + " " + a1.export();
    }
    public String toString() {
        String sa0 = a0.toString();
        String sa1 = a1.toString();

        // An operand is parenthesized when its priority is not above 90, so a Plus operand (90)
        // prints as "(l_1 + 1) < l_2" while a LocalVar (100) prints bare.
        if (a0.priority() <= this.priority())
            sa0 = "(" + sa0 + ")";
        if (a1.priority() <= this.priority())
            sa1 = "(" + sa1 + ")";

        return sa0 + " < " + sa1;
    }
    /** Shift all stack indexes. */
    public Expression shift() {
        return new LessThan(a0.shift(), a1.shift());
    }
    public Expression subst(Expression n, Expression m) {
        return new LessThan(a0.subst(n, m), a1.subst(n, m));
    }
    public Expression unshift() {
        return new LessThan(a0.unshift(), a1.unshift());
    }
    public Expression deepCopy() {
        return new LessThan(a0.deepCopy(), a1.deepCopy());
    }
    public boolean equals(Object o) {
        if (!(o instanceof LessThan))
            return false;
        LessThan le = (LessThan)o;
        return le.a0.equals(a0) && le.a1.equals(a1);
    }
    public int priority() {
        return 90;
    }
    public Expression simplify() {
        
        // getIntVal throws for any operand with no constant value; e.g. Value 3 and Value 5 give
        // True, Value 5 and Value 3 give False.
        try {
            return (a0.getIntVal() < a1.getIntVal()) ? new True() : new False();
        } catch (Exception e) {
            // x + c < y + c reduces to x < y
            if (a0 instanceof Plus && a1 instanceof Plus) {
                Plus p0 = (Plus)a0;
                Plus p1 = (Plus)a1;
                // Only the right addends are compared, using equals, so (l_1 + 2) < (l_2 + 2)
                // becomes l_1 < l_2 and is simplified again, while (2 + l_1) < (2 + l_2) is left
                // unchanged.
                if (p0.a1.equals(p1.a1)) {
                    return new LessThan(p0.a0, p1.a0).simplify();
                }
            }
           
            return this.deepCopy();
        }
    }
    public int hashCode() {
        // XOR is symmetric, so a < b and b < a hash alike; equals still tells them apart by
        // operand order.
        return a0.hashCode() ^ a1.hashCode() ^ 0x85368812;
    }
    public Expression specialWidening(Expression[] fresh) {
      return new LessThan(a0.specialWidening(fresh), a1.specialWidening(fresh));
    }
    public boolean contains(Expression exp) {
      return this.equals(exp) || a0.contains(exp) || a1.contains(exp);
    }
}
