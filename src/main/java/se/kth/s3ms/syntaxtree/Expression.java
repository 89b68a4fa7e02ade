package se.kth.s3ms.syntaxtree;

/**
 * Abstract base of the expression tree. Each node supplies printing, prefix export, a priority
 * used for parentheses, structural equality and hashing, and the rewrites subst, shift, unshift,
 * deepCopy and specialWidening.
 */
public abstract class Expression{
	public abstract String toString();
	/**
	 * subst(n, m) replaces occurrences of m with a copy of n, as the leaf nodes show.
	 */
	public abstract Expression subst(Expression n, Expression m);
	public abstract Expression shift();
	public abstract Expression unshift();
	public abstract Expression deepCopy();

	public final String getIsaForm(){
		return null;
	}

	public abstract boolean equals(Object o);

	public abstract int priority();
	
	public abstract String export();

	public abstract int hashCode();
	
	public Expression simplify(){
		return deepCopy();
	}

	/**
	 * Nodes without an integer value throw here, and the comparison simplifiers rely on this to
	 * skip numeric evaluation.
	 */
	public int getIntVal()throws Exception{
		throw new Exception("Not Supported");
	}

	public abstract Expression specialWidening(Expression[] w);

	public abstract boolean contains(Expression e);
}
