package se.kth.s3ms.syntaxtree;

/**
 * An update statement that gives a variable the value of an expression.
 */
public class Assignment extends Statement {
	public Identifier lhs;
	public Expression rhs;

	public Assignment(Identifier lhs, Expression rhs){
		this.lhs = lhs;
		this.rhs = rhs;
	}

	/**
	 * This prints the policy's own form, such as "haveRead = true", which PolicyTest compares
	 * against.
	 */
	public String toString(){
		return lhs + " = " + rhs;
	}
}
