/*
 * Leaf for a field identified by cpIndex, printed as f_{n} and exported with the FIELDVAR prefix.
 * shift and unshift return it unchanged, and subst replaces it only when it equals the expression
 * being substituted away.
 */
package se.kth.s3ms.syntaxtree;

public class FieldVar extends Expression{
	
	int cpIndex;
	
	public FieldVar(int cpIndex){
		this.cpIndex = cpIndex;
	}
	
	public String export(){
		return "FIELDVAR " + cpIndex;
	}
	
	public Expression deepCopy(){
		return new FieldVar(cpIndex);
	}
	
	public Expression shift(){
		return this.deepCopy();
	}
	
	/**
	 * Example: f_{3}.subst(x, f_{3}) returns a copy of x, and f_{4}.subst(x, f_{3}) returns a copy
	 * of f_{4}.
	 */
	public Expression subst(Expression n, Expression m){
		if (this.equals(m)) 
			return n.deepCopy();
		return this.deepCopy();
	}
	
	public String toString(){
		return "f_{" + cpIndex+ "}";
	}
	
	public Expression unshift(){
		return this.deepCopy();
	}

	
	public boolean equals(Object o){
		return (o instanceof FieldVar) && 
			((FieldVar)o).cpIndex == cpIndex;
	}

	public int priority() {
		return 100;
	}

	public int hashCode(){
		// Equals cpIndex itself, which matches equals, since equals compares only the index.
		return new Integer(cpIndex).hashCode();
	}

	public Expression specialWidening(Expression[] w) {
		return this.deepCopy();
	}

	public boolean contains(Expression e) {
		return this.equals(e);
	}
}
