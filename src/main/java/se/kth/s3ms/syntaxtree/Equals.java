/*
 * Represents equality between two expressions, printed as l = r. simplify does not simplify the
 * operands first. It gives true for true = 1 and for sides that are equal as written. When both
 * sides have integer values it compares them, and it cancels a summand shared by two Plus sides.
 * In every other case it returns a copy.
 */
package se.kth.s3ms.syntaxtree;

public class Equals extends Expression{

	Expression a0, a1;
	public Equals(Expression a0, Expression a1){
		this.a0 = a0;
		this.a1 = a1;
	}
	
	public String export(){
		return "EQUALS " + a0.export() + " " + a1.export();
	}
	
	public String toString(){
		String l, r;
		l = a0.toString();
		r = a1.toString();
		
		// At priority 90, any operand of priority 90 or less is put in parentheses, so a nested
		// comparison prints as (a = b) = c.
		if( a0.priority() <= priority() ){
			l = "(" + l + ")";
		}
		
		if( a1.priority() <= priority() ){
			r = "(" + r + ")";
		}
		
		return l + " = " + r;
	}
	
	public Expression shift(){
		return new Equals(a0.shift(), a1.shift());
	}
	
	public Expression subst(Expression n, Expression m){
		return new Equals(a0.subst(n, m), a1.subst(n, m));
	}
	
	public Expression unshift(){
		return new Equals(a0.unshift(), a1.unshift());
	}
	
	public Expression deepCopy(){
		return new Equals(a0. deepCopy(), a1.deepCopy());
	}
	
	public boolean equals(Object o){
		if(!(o instanceof Equals))
			return false;
		Equals e = (Equals)o;
		return e.a0.equals(a0) && e.a1.equals(a1);
	}
	
	public int priority(){
		return 90;
	}
	
	public Expression simplify(){
		if (a0.equals(new True()) && a1.equals(new Value(1))){
			return new True();
		}
		
		if (a0.equals(a1)) 
			return new True();
		
		// If either side has no integer value, getIntVal throws and the empty catch falls through
		// to the structural rules; if both sides have values, the result is decided here as true
		// or false.
		try{
	
			if (a0.getIntVal() == a1.getIntVal())
				return new True();
			return new False();
		}
		catch (Exception e){}
		
		// a + c = b + c reduces to a = b, and c + a = c + b reduces to a = b as well.
		if (a0 instanceof Plus && a1 instanceof Plus){
			Plus plus1 = (Plus)a0;
			Plus plus2 = (Plus)a1;
			
			if (plus1.a1.equals(plus2.a1))
				return new Equals(plus1.a0, plus2.a0).simplify();
			if (plus1.a0.equals(plus2.a0))
				return new Equals(plus1.a1, plus2.a1).simplify();
		}
		
		return deepCopy();
	}

	public int hashCode(){
		return a0.hashCode() ^ a1.hashCode() ^ 0x45657898;
	}

	public Expression specialWidening(Expression[] w) {
		return new Equals(a0.specialWidening(w), a1.specialWidening(w));
	}

	public boolean contains(Expression e) {
		return this.equals(e) || a0.contains(e) || a1.contains(e);
	}
}
