/*
 * Builds and rewrites the conjunction of two expressions. The structural operations (shift,
 * unshift, subst, deepCopy, specialWidening) each build a new And from the results on both
 * operands and leave the receiver unchanged. simplify first simplifies both operands, then tries a
 * fixed list of rewrite rules in order and returns the result of the first rule that matches.
 */
package se.kth.s3ms.syntaxtree;

public class And extends Expression{
	Expression a0, a1;
	public And(Expression a0, Expression a1){
		this.a0 = a0;
		this.a1 = a1;
	}
	
	public String export(){
		return "AND " + a0.export() + " " + a1.export();
	}
	
	public String toString(){
		String sLeft = a0.toString();
		String sRight = a1.toString();
		
		// Operands with priority 10 or less are put in parentheses, so a nested And or an
		// Implication (9) gets them and an Equals (90) does not; And(And(a,b),c) prints as (a /\
		// b) /\ c.
		if(a0.priority() <= this.priority()){
			sLeft = "(" + sLeft + ")";
		}
		
		if(a1.priority() <= this.priority()){
			sRight = "(" + sRight + ")";
		}
		
		return sLeft + " /\\ " + sRight;
	}
	
	public Expression shift(){
		return new And(a0.shift(), a1.shift());
	}
	
	public Expression unshift(){
		return new And(a0.unshift(), a1.unshift());
	}
	
	public Expression subst(Expression n, Expression m){
		 return new And(a0.subst(n, m), a1.subst(n, m));
	}
	
	public Expression deepCopy(){
		return new And(a0.deepCopy(), a1.deepCopy());
	}
	
	public boolean equals(Object o){
		if(!(o instanceof And))
			return false;
		And a = (And)o;
		return a.a0.equals(a0) && a.a1.equals(a1);
	}
	
	public Expression simplify(){
		Expression sLeft = a0.simplify();
		Expression sRight = a1.simplify();
		
		// a /\ (a /\ b) is reduced to the right conjunction, which is simplified again.
		if ((sRight instanceof And) && ((And)sRight).a0.equals(sLeft)){
			return ((And)sRight).simplify();
		}
		
		//x = v /\ P[x] = x = v /\ P[v]
		if (sLeft instanceof Equals){
			// subst(a0, a1) replaces each occurrence of the equality's right side with its left
			// side. If the rest then simplifies to true, it adds nothing to the equality. Example:
			// (x = y) /\ (y = x) turns the right side into x = x, which Equals.simplify makes
			// true, so x = y is returned.
			Equals equal = (Equals)sLeft;
			if (sRight.subst(equal.a0, equal.a1).simplify().equals(new True())){
				return sLeft;
			}
			
		}
		
		// (a /\ b) /\ b keeps only the left conjunction.
		if(sLeft instanceof And && ((And)sLeft).a1.equals(sRight)){
			return sLeft.deepCopy();
		}
		
		// For (x /\ y) /\ (z /\ u), a z or a u that already appears on the left is dropped, and
		// the three remaining terms are regrouped and simplified again, so each of these rewrites
		// removes one conjunct.
		if (sLeft instanceof And && sRight instanceof And){
			Expression x = ((And)sLeft).a0;
			Expression y = ((And)sLeft).a1;
			Expression z = ((And)sRight).a0;
			Expression u = ((And)sRight).a1;
			if (x.equals(z) || y.equals(z))
				return new And(x, new And(y, u)).simplify();
			if (x.equals(u) || y.equals(u))
				return new And(x, new And(y, z)).simplify();
		}
		
		// (p -> q) /\ (p -> r) is folded into p -> (q /\ r).
		if (sLeft instanceof Implication && sRight instanceof Implication){
			Implication i1 = (Implication)sLeft;
			Implication i2 = (Implication)sRight;
			if(i1.a0.equals(i2.a0))
				return new Implication(i1.a0, new And(i1.a1, i2.a1)).simplify();
		}
		
		// a /\ (p -> a) reduces to a.
		if(sRight instanceof Implication && ((Implication)sRight).a1.equals(sLeft)){
			return sLeft;
		}
		
		// true is the unit of conjunction, so it is dropped from either side.
		if (sLeft instanceof True && sRight instanceof True)
			return new True();
		if (sLeft instanceof True)
			return sRight;
		if (sRight instanceof True)
			return sLeft;
		if (sLeft.equals(sRight)) return sLeft;
		return new And(sLeft, sRight);
	}

	public int priority() {
		return 10;
	}

	/**
	 * Uses the same operands that equals compares, so equal And nodes get equal hashes.
	 */
	public int hashCode(){
		return a0.hashCode() ^ a1.hashCode() ^ 0x74185296;
	}

	public Expression specialWidening(Expression[] w) {
		return new And(a0.specialWidening(w), a1.specialWidening(w));
	}

	public boolean contains(Expression e) {
		return this.equals(e) || a0.contains(e) || a1.contains(e);
	}
}
