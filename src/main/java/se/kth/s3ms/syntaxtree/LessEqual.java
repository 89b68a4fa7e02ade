/*
 * Represents the comparison a0 <= a1, mirroring GreaterEqual. It prints infix with parentheses
 * chosen by priority, and its rewrites rebuild the node. simplify first tries numeric evaluation
 * and then cancels a right summand shared by two Plus sides.
 */
package se.kth.s3ms.syntaxtree;

public class LessEqual extends Expression{
	Expression a0, a1;
	public LessEqual(Expression a0, Expression a1){
		this.a0 = a0;
		this.a1 = a1;
	}
	
	public String export(){
		return "LESSEQUAL " + a0.export() + " " + a1.export();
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
		
		return l + " <= " + r;
	}
	
	public Expression shift(){
		return new LessEqual(a0.shift(), a1.shift());
	}
	
	public Expression subst(Expression n, Expression m){
		return new LessEqual(a0.subst(n, m), a1.subst(n, m));
	}
	
	public Expression unshift(){
		return new LessEqual(a0.unshift(), a1.unshift());
	}
	
	public Expression deepCopy(){
		return new LessEqual(a0. deepCopy(), a1.deepCopy());
	}
	
	public boolean equals(Object o){
		if(!(o instanceof LessEqual))
			return false;
		LessEqual e = (LessEqual)o;
		return e.a0.equals(a0) && e.a1.equals(a1);
	}
	
	public int priority(){
		return 90;
	}
	
	public Expression simplify(){
		// When both sides have integer values the comparison is decided here; otherwise getIntVal
		// throws and the empty catch falls through.
		try{
			if (a0.getIntVal() <= a1.getIntVal())
				return new True();
			return new False();
		}
		catch (Exception e){}
		
		// a + c <= b + c reduces to a <= b, and the result is simplified again; left summands are
		// not compared.
		if (a0 instanceof Plus && a1 instanceof Plus){
			Plus plus1 = (Plus)a0;
			Plus plus2 = (Plus)a1;
			
			if (plus1.a1.equals(plus2.a1))
				return new LessEqual(plus1.a0, plus2.a0).simplify();
		}
		
		return this.deepCopy();
	}

	public int hashCode(){
		// Uses the same operands that equals compares, so equal nodes get equal hashes.
		return a0.hashCode()^ a1.hashCode() ^ 0x85857474;
	}

	public Expression specialWidening(Expression[] w) {
		return new LessEqual(a0.specialWidening(w), a1.specialWidening(w));
	}

	public boolean contains(Expression e) {
		return this.equals(e) || a0.contains(e) || a1.contains(e);
	}
}
