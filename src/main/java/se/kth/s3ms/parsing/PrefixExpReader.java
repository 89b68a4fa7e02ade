/*
 * Parses a space-separated prefix-notation string into a syntax-tree Expression by recursive
 * descent. The reader holds the string and a cursor. getExpression reads one expression, then
 * requires that the cursor has reached the end. Each keyword token picks a node type. Its operands
 * are read by recursive calls, or its argument is the next token, taken raw or as an int. Unknown
 * or surplus tokens end the process, and running out of tokens throws.
 */
package se.kth.s3ms.parsing;

import se.kth.s3ms.syntaxtree.And;
import se.kth.s3ms.syntaxtree.ArrayLength;
import se.kth.s3ms.syntaxtree.Equals;
import se.kth.s3ms.syntaxtree.Expression;
import se.kth.s3ms.syntaxtree.False;
import se.kth.s3ms.syntaxtree.FieldVar;
import se.kth.s3ms.syntaxtree.GreaterEqual;
import se.kth.s3ms.syntaxtree.Identifier;
import se.kth.s3ms.syntaxtree.Implication;
import se.kth.s3ms.syntaxtree.LessEqual;
import se.kth.s3ms.syntaxtree.LessThan;
import se.kth.s3ms.syntaxtree.LocalVar;
import se.kth.s3ms.syntaxtree.Minus;
import se.kth.s3ms.syntaxtree.Not;
import se.kth.s3ms.syntaxtree.Plus;
import se.kth.s3ms.syntaxtree.StackVar;
import se.kth.s3ms.syntaxtree.StaticVar;
import se.kth.s3ms.syntaxtree.Times;
import se.kth.s3ms.syntaxtree.True;
import se.kth.s3ms.syntaxtree.Value;

public class PrefixExpReader {

	String expression;
	/**
	 * Index of the next unread character; each read moves it past the token and the one space
	 * after it.
	 */
	int pos = 0;
	
	public PrefixExpReader(String expression){
		this.expression = expression;
	}
	
	public Expression getExpression(){
		Expression e = readExp();
		// A fully consumed string leaves pos at length or length+1, so "TRUE" passes, but "TRUE
		// TRUE" stops with pos 5 of 9.
		if (pos < expression.length()){
			System.out.println("*** Prefix expression had too many tokens!");
			System.exit(-1);
		}
		return e;
	}
	
	private String getNextToken(){
		if (pos >= expression.length()){
			throw new RuntimeException("*** Prefix expression has too few tokens");
		}
		// Only the space separates; a tab or newline stays part of the token.
		int nextSpace = expression.indexOf(' ',pos);
		if (nextSpace == -1)
			nextSpace = expression.length();
		String s = expression.substring(pos,nextSpace);
		// Skips exactly one space, so two spaces in a row yield an empty token next.
		pos = nextSpace+1;
		return s;
	}
	
	private int getNextInt(){
		// A non-numeric token makes parseInt throw NumberFormatException.
		return Integer.parseInt(getNextToken());
	}
	
	private Expression readExp(){
		String token = getNextToken();
		if (token.equals("AND")){
			// Java evaluates arguments left to right, so "AND TRUE FALSE" gives And(True, False).
			return new And(readExp(),readExp());
		}else if (token.equals("ARRAYLENGTH")){
			return new ArrayLength(readExp());
		}else if (token.equals("EQUALS")){
			return new Equals(readExp(),readExp());
		}else if (token.equals("FALSE")){
			return new False();
		}else if (token.equals("FIELDVAR")){
			return new FieldVar(getNextInt());
		}else if (token.equals("GREATEREQUAL")){
			return new GreaterEqual(readExp(),readExp());
		}else if (token.equals("IDENTIFIER")){
			// The name is the next raw token, not a nested expression.
			return new Identifier(getNextToken());
		}else if (token.equals("IMPLICATION")){
			return new Implication(readExp(),readExp());
		}else if (token.equals("LESSEQUAL")){
			return new LessEqual(readExp(),readExp());
		}else if (token.equals("LESSTHAN")){
			return new LessThan(readExp(),readExp());
		}else if (token.equals("LOCALVAR")){
			return new LocalVar(getNextInt());
		}else if (token.equals("MINUS")){
			return new Minus(readExp(),readExp());
		}else if (token.equals("PLUS")){
			return new Plus(readExp(),readExp());
		}else if (token.equals("NOT")){
			return new Not(readExp());
		}else if (token.equals("STACKVAR")){
			return new StackVar(getNextInt());
		}else if (token.equals("STATICVAR")){
			return new StaticVar(getNextInt());
		}else if (token.equals("TIMES")){
			return new Times(readExp(),readExp());
		}else if (token.equals("TRUE")){
			return new True();
		}else if (token.equals("VALUE")){
			return new Value(getNextToken());
		}
		// Reached for any unmatched token, including an empty one.
		System.err.println("Token could not be parsed: " + token);
		System.exit(-1);
		return null;  // only here so the compiler doesn't complain...
	}
}
