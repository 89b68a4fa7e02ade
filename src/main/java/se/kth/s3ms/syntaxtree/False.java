package se.kth.s3ms.syntaxtree;

/**
 * Constant false. Every operation returns a new False or a copy, substitution and widening leave
 * it unchanged, and all False instances are equal and share one fixed hash.
 */
public class False extends Expression{
	public Expression deepCopy(){
		return new False();
	}

	public String export(){
		return "FALSE";
	}
	
	public Expression shift(){
		return new False();
	}
	
	public Expression subst(Expression n, Expression m){
		return new False();
	}
	
	public String toString(){
		return "false";
	}
	
	public Expression unshift(){
		return new False();
	}
	
	public boolean equals(Object o){
		return o instanceof False;
	}
	
	/**
	 * Leaf priority of 100 means it is never put in parentheses inside an operator.
	 */
	public int priority(){
		return 100;
	}

	public int hashCode(){
		return 0x85296741;
	}

	public Expression specialWidening(Expression[] w) {
		return this.deepCopy();
	}

	public boolean contains(Expression e) {
		return this.equals(e);
	}
}
