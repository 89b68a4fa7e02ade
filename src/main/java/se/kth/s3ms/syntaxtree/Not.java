/*
 * Boolean negation of one expression. Unlike the binary nodes, simplify first simplifies the
 * operand. It then turns a resulting True or False into its opposite, and otherwise wraps the
 * simplified operand in a new Not.
 */
package se.kth.s3ms.syntaxtree;

public class Not extends Expression {
    Expression a;
    public Not(Expression a) {
        this.a = a;
    }
    public String export() {
        return "NOT " + a.export();
    }
    public Expression deepCopy() {
        return new Not(a.deepCopy());
    }
    /** Shift all stack indexes. */
    public Expression shift() {
        return new Not(a.shift());
    }
    public Expression subst(Expression n, Expression m) {
        return new Not(a.subst(n, m));
    }
    public String toString() {
        String sa = a.toString();
        // With priority 99, a LessThan operand prints as !(l_1 < l_2) and a nested negation as
        // !(!x), while a leaf prints bare as !l_1.
        if (a.priority() <= this.priority())
            sa = "(" + sa + ")";
        return "!" + sa;
    }
    public Expression unshift() {
        return new Not(a.unshift());
    }
    public boolean equals(Object o) {
        return o instanceof Not && ((Not)o).a.equals(a);
    }
    public Expression simplify() {
        Expression sa = a.simplify();
        if (sa instanceof True)
            return new False();
        if (sa instanceof False)
            return new True();
        return new Not(sa);
    }
    public int priority() {
        return 99;
    }
    public int hashCode() {
        // The bitwise complement makes Not(x) hash differently from x; Not(Not(x)) hashes like x
        // even though equals separates them.
        return ~a.hashCode();
    }
    public Expression specialWidening(Expression[] fresh) {
      return new Not(a.specialWidening(fresh));
    }
    public boolean contains(Expression exp) {
      return this.equals(exp) || a.contains(exp);
    }
}
