/*
 * Represents the implication a0 -> a1 at priority 9, the lowest shown, so it is put in parentheses
 * inside an And. simplify first simplifies both sides, then returns at the first matching rule: it
 * turns tautologies into true and folds nested implications and conjunctions. specialWidening
 * keeps the implication only when its premise contains one of the widening expressions; otherwise
 * it keeps only the widened conclusion.
 */
package se.kth.s3ms.syntaxtree;

public class Implication extends Expression{
	public Expression a0, a1;
	
	public Implication(Expression a0, Expression a1){
		this.a0 = a0;
		this.a1 = a1;
	}

	public String export(){
		return "IMPLICATION " + a0.export() + " " + a1.export();
	}
	public String toString(){
		String sLeft = a0.toString();
		String sRight = a1.toString();
		
		// Only operands of priority 9 or less, that is other implications, get parentheses, so p
		// /\ q -> r prints with no brackets.
		if(a0.priority() <= this.priority()){
			sLeft = "(" + sLeft + ")";
		}
		
		if(a1.priority() <= this.priority()){
			sRight = "(" + sRight + ")";
		}
		
		return sLeft + " -> " + sRight;
	}
	
	public Expression deepCopy(){
		return new Implication(a0.deepCopy(), a1.deepCopy());
	}
	
	public Expression shift(){
		return new Implication(a0.shift(), a1.shift());
	}
	
	public Expression subst(Expression n, Expression m){
		return new Implication(a0.subst(n, m), a1.subst(n, m));
	}
	
	public Expression unshift(){
		return new Implication(a0.unshift(), a1.unshift());
	}
	
	public boolean equals(Object o){
		if(!(o instanceof Implication))
			return false;
		Implication i = (Implication)o;
		return i.a0.equals(a0) && i.a1.equals(a1);
	}
	
	public Expression simplify(){
		Expression sLeft = a0.simplify();
		Expression sRight = a1.simplify();
		
		if (sLeft.equals(sRight)) 
			return new True();
		
		// p -> (p -> q) becomes p -> q.
		if ((sRight instanceof Implication) && ((Implication)sRight).a0.equals(sLeft)){
			return sRight;
		}
		
		// When the left side equals a Not built from the inner premise, as in not p -> (p -> q),
		// the result is true.
		if ((sRight instanceof Implication) && (new Not(((Implication)sRight).a0).equals(sLeft))){
			return new True();
		}
			
		// (p -> q) -> p becomes p.
		if ((sLeft instanceof Implication) && ((Implication)sLeft).a0.equals(sRight)){
			return sRight;
		}
		
		// p -> (p /\ q) becomes p -> q.
		if ((sRight instanceof And) && ((And)sRight).a0.equals(sLeft)){
			return new Implication(sLeft, ((And)sRight).a1);
		}
		
		// (a /\ b) -> a and (a /\ b) -> b are true.
		if ((sLeft instanceof And) && (((And)sLeft).a0.equals(sRight) || ((And)sLeft).a1.equals(sRight))){
			return new True();
		}
		
		// true -> q becomes q, while false -> q and p -> true become true.
		if (sLeft instanceof True) return sRight;
		if (sLeft instanceof False) return new True();
		if (sRight instanceof True) return new True();
		
		if (sLeft.equals(sRight)) return new True();
		
			return new Implication(sLeft, sRight);
	}
	
	
	public int priority(){
		return 9;
	}

	public int hashCode(){
		return a0.hashCode() ^ a1.hashCode() ^ 0x46879797;
	}

	public Expression specialWidening(Expression[] w) {
		boolean leftContains = false;
		// Every entry of w is checked. Example: with w = {x}, (x = z) -> P stays an implication,
		// but (y = z) -> P becomes the widening of P alone.
		for (int i=0; i<w.length; i++){
			Expression e = w[i];
			if (a0.contains(e)) leftContains = true;
		}
		if (leftContains)
			return new Implication(a0.specialWidening(w), a1.specialWidening(w));
		else
			return a1.specialWidening(w);
	}

	public boolean contains(Expression e) {
		return this.equals(e) || a0.contains(e) || a1.contains(e);
	}
}
