/*
 * A constant leaf stored as a string and built from an int or from any object's toString. Its
 * getIntVal is where constant folding bottoms out: a parse failure becomes a plain Exception,
 * which Plus, Minus, Times and LessThan catch so that they leave the expression unfolded.
 */
package se.kth.s3ms.syntaxtree;

public class Value extends Expression {
    String val;
    public Value(int val) {
        this(val + "");
    }
    public Value(Object val) {
        // A null argument throws NullPointerException here.
        this.val = val.toString();
    }
    public String export() {
        return "VALUE " + val;
    }
    public Expression deepCopy() {
        return new Value(val);
    }
    public boolean equals(Object o) {
        // Equality compares the strings, so Value(5) equals Value("5") but not Value("05").
        return o instanceof Value && ((Value)o).val.equals(val);
    }
    public Expression shift() {
        return this.deepCopy();
    }
    public Expression subst(Expression n, Expression m) {
        return this.equals(m) ? n.deepCopy() : this.deepCopy();
    }
    public String toString() {
        return val;
    }
    public Expression unshift() {
        return this.deepCopy();
    }
    public int priority() {
        return 100;
    }
    public int getIntVal() throws Exception {
        try {
            // E.g. "42" gives 42, while a non-numeric string such as "abc" ends in the thrown
            // Exception.
            return Integer.parseInt(val);
        } catch (NumberFormatException e) {
            throw new Exception();
        }
    }
    public int hashCode() {
        return val.hashCode();
    }
    public Expression specialWidening(Expression[] fresh) {
      return this.deepCopy();
    }
    public boolean contains(Expression exp) {
      return this.equals(exp);
    }
}
