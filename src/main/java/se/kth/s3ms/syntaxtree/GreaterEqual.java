/*
 * Represents the comparison a0 >= a1. It prints infix with parentheses chosen by priority, and its
 * rewrites rebuild the node. simplify first tries numeric evaluation through getIntVal and then
 * cancels a right summand shared by two Plus sides.
 */
package se.kth.s3ms.syntaxtree;

public class GreaterEqual extends Expression{
	Expression a0, a1;
	public GreaterEqual(Expression a0, Expression a1){
		this.a0 = a0;
		this.a1 = a1;
	}
	
	public String export(){
		return "GREATEREQUAL " + a0.export() + " " + a1.export();
	}

	public String toString(){
		String l, r;
		l = a0.toString();
		r = a1.toString();
		
		if( a0.priority() <= priority() ){
			l = "(" + l + ")";
		}
		
		if( a1.priority() <= priority() ){
			r = "(" + r + ")";
		}
		
		return l + " >= " + r;
	}
	
	public Expression shift(){
		return new GreaterEqual(a0.shift(), a1.shift());
	}
	
	public Expression subst(Expression n, Expression m){
		return new GreaterEqual(a0.subst(n, m), a1.subst(n, m));
	}
	
	public Expression unshift(){
		return new GreaterEqual(a0.unshift(), a1.unshift());
	}
	
	public Expression deepCopy(){
		return new GreaterEqual(a0. deepCopy(), a1.deepCopy());
	}
	
	public boolean equals(Object o){
		if(!(o instanceof GreaterEqual))
			return false;
		GreaterEqual e = (GreaterEqual)o;
		return e.a0.equals(a0) && e.a1.equals(a1);
	}
	
	public int priority(){
		return 90;
	}
	
	public Expression simplify(){
		// When both sides have integer values the comparison is decided here; otherwise getIntVal
		// throws and the empty catch moves on to the Plus rule.
		try{
			if (a0.getIntVal() >= a1.getIntVal())
				return new True();
			return new False();
		}
		catch (Exception e){}
		
		// a + c >= b + c reduces to a >= b. Only matching right operands are cancelled here, while
		// Equals also cancels matching left ones.
		if (a0 instanceof Plus && a1 instanceof Plus){
			Plus plus1 = (Plus)a0;
			Plus plus2 = (Plus)a1;
			
			if (plus1.a1.equals(plus2.a1))
				return new GreaterEqual(plus1.a0, plus2.a0).simplify();
		}
		
		return this.deepCopy();
	}

	/**
	 * Combines the same operands that equals compares, mixed with a constant specific to this node
	 * type.
	 */
	public int hashCode(){
		return a0.hashCode()^ a1.hashCode() ^ 0x85768612;
	}

	public Expression specialWidening(Expression[] w) {
		return new GreaterEqual(a0.specialWidening(w), a1.specialWidening(w));
	}

	public boolean contains(Expression e) {
		return this.equals(e) || a0.contains(e) || a1.contains(e);
	}
}
