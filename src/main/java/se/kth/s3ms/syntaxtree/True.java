/*
 * The boolean constant true as a leaf. Every operation returns a new True, and all True instances
 * are equal and share one fixed hash. Not.simplify and LessThan.simplify produce it as a folded
 * result.
 */
package se.kth.s3ms.syntaxtree;

public class True extends Expression {
    public String export() {
        return "TRUE";
    }
    public Expression deepCopy() {
        return new True();
    }
    public Expression shift() {
        return new True();
    }
    /**
     * Unlike Value or LocalVar, True is never replaced, even by subst(n, new True()).
     */
    public Expression subst(Expression n, Expression m) {
        return new True();
    }
    public String toString() {
        return "true";
    }
    public Expression unshift() {
        return new True();
    }
    public boolean equals(Object o) {
        return o instanceof True;
    }
    public int priority() {
        return 100;
    }
    public int hashCode() {
        return 840324248;
    }
    public Expression specialWidening(Expression[] fresh) {
      return this.deepCopy();
    }
    public boolean contains(Expression exp) {
      return this.equals(exp);
    }
}
