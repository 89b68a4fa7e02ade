package se.kth.s3ms.syntaxtree;

/**
 * Named variable leaf whose identity is its string, so two Identifiers are equal, and hash alike,
 * when their strings match. shift and unshift return a copy, and subst swaps it for a copy of n
 * when it equals m, which is how And.simplify substitutes through an equality.
 */
public class Identifier extends Expression{
	
	public final String identifier;
	
	public Identifier(String identifier){
		this.identifier = identifier;
	}
	
	public String export(){
		return "IDENTIFIER " + identifier;
	}
	
	public Expression shift(){
		return this.deepCopy();
	}
	
	/**
	 * Example: y.subst(x, y) returns a copy of x, and z.subst(x, y) returns a copy of z.
	 */
	public Expression subst(Expression n, Expression m){
		if (this.equals(m)) 
			return n.deepCopy();
		return this.deepCopy();
	}
	
	public String toString(){
		return identifier;
	}
	
	public Expression unshift(){
		return this.deepCopy();
	}

	public Expression deepCopy(){
		return new Identifier(identifier);
	}
	
	public boolean equals(Object o){
		return (o instanceof Identifier) && 
			((Identifier)o).identifier.equals(identifier);
	}

	public int priority() {
		return 100;
	}
	
	public int hashCode(){
		return identifier.hashCode();
	}

	public Expression specialWidening(Expression[] w) {
		return this.deepCopy();
	}

	public boolean contains(Expression e) {
		return this.equals(e);
	}
	
}
