/*
 * Wraps one expression as its array length, printed as length(x) and exported with the ARRAYLENGTH
 * prefix. Every rewrite builds a new ArrayLength around the result on the operand, so simplify
 * only works inside the operand and never computes a length.
 */
package se.kth.s3ms.syntaxtree;

public class ArrayLength extends Expression{
	
	Expression a;
	
	public ArrayLength(Expression a){
		this.a = a;
	}
	
	public String export(){
		return "ARRAYLENGTH " + a.export();
	}
	
	public Expression deepCopy(){
		return new ArrayLength(a.deepCopy());
	}
	
	public Expression shift(){
		return new ArrayLength(a.shift());
	}
	
	public Expression subst(Expression n, Expression m){
		return new ArrayLength(a.subst(n, m));
	}
	
	public String toString(){
		String subOp = a.toString();
		return "length(" + subOp + ")";
	}
	
	public Expression unshift(){
		return new ArrayLength(a.unshift());
	}
	
	public boolean equals(Object o){
		if(!(o instanceof ArrayLength))
			return false;
		return ((ArrayLength)o).a.equals(a);
	}
	
	public Expression simplify(){
		Expression sOperand = a.simplify();
		return new ArrayLength(sOperand);
	}
	
	/**
	 * 1000 is above every other priority shown, so a length term is never put in parentheses as an
	 * operand.
	 */
	public int priority(){
		return 1000;
	}

	public int hashCode(){
		return a.hashCode() ^ 5;
	}

	public Expression specialWidening(Expression[] w) {
		return new ArrayLength(a.specialWidening(w));
	}

	public boolean contains(Expression e) {
		return this.equals(e) || a.contains(e);
	}
}
