package se.kth.s3ms.parsing;

import java.io.IOException;
import java.io.InputStream;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;

/**
 * Scanner of the policy language. It reads the whole stream when made and then hands the parser
 * one token per call; a token's left and right are its character offsets in the text. It uses
 * only what CLDC has, since the on-phone verifier reads its policy through it too.
 */
public class Lexer implements Scanner {

	/**
	 * Words that stand for one token. Identifiers hold no dots, so the dotted type names are
	 * words of their own; a word matches only where no identifier character follows it.
	 */
	private static final String[] WORDS = { "SCOPE", "SECURITY STATE", "BEFORE", "AFTER",
		"PERFORM", "ELSE", "int", "boolean", "java.lang.Object", "java.lang.String", "true",
		"false", "null", "this" };
	private static final int[] WORD_SYMS = { sym.SCOPE, sym.SECURITY_STATE, sym.BEFORE,
		sym.AFTER, sym.PERFORM, sym.ELSE, sym.INT, sym.BOOLEAN, sym.OBJECT, sym.STRING, sym.TRUE,
		sym.FALSE, sym.NULL, sym.THIS };

	/** Operators; each two-character one comes before its one-character prefix. */
	private static final String[] OPS = { "==", "<=", ">=", "->", "&&", "=", "<", "+", "-", "*",
		"!", "(", ")", "{", "}", ";", ",", "." };
	private static final int[] OP_SYMS = { sym.EQ, sym.LE, sym.GE, sym.ARROW, sym.AND,
		sym.ASSIGN, sym.LT, sym.PLUS, sym.MINUS, sym.TIMES, sym.NOT, sym.LPAREN, sym.RPAREN,
		sym.LBRACE, sym.RBRACE, sym.SEMICOLON, sym.COMMA, sym.DOT };

	String text;
	int pos = 0;

	public Lexer(InputStream is) throws IOException {
		StringBuffer sb = new StringBuffer();
		int c;
		// Each byte becomes one char, so offsets count bytes and multi-byte characters split into
		// several chars.
		while ((c = is.read()) != -1)
			sb.append((char)c);
		text = sb.toString();
	}

	public Symbol next_token() throws Exception {
		// Every char up to and including a space is skipped as whitespace, control characters too.
		while (pos < text.length() && text.charAt(pos) <= ' ')
			pos++;
		int start = pos;
		// At the end of the text, every call returns EOF with both offsets at the text length.
		if (pos >= text.length())
			return new Symbol(sym.EOF, start, start);
		char c = text.charAt(pos);
		if (isIdentifierChar(c) && !isDigit(c)) {
			for (int i = 0; i < WORDS.length; i++) {
				int end = start + WORDS[i].length();
				// "SECURITY STATE" matches only with exactly one space between its words.
				if (text.startsWith(WORDS[i], start)
						&& (end == text.length() || !isIdentifierChar(text.charAt(end)))) {
					pos = end;
					return new Symbol(WORD_SYMS[i], start, pos);
				}
			}
			// When no word matched, text such as "intx" or "ELSEWHERE" is read whole as one
			// identifier.
			while (pos < text.length() && isIdentifierChar(text.charAt(pos)))
				pos++;
			return new Symbol(sym.ID, start, pos, text.substring(start, pos));
		}
		if (isDigit(c)) {
			while (pos < text.length() && isDigit(text.charAt(pos)))
				pos++;
			// A run of digits beyond the int range, such as 2147483648, makes parseInt throw.
			return new Symbol(sym.INTEGER_LITERAL, start, pos,
					new Integer(Integer.parseInt(text.substring(start, pos))));
		}
		if (c == '"') {
			// Strings have no escapes. The next quote always ends the string, and the value leaves
			// out both quotes.
			int end = text.indexOf('"', start + 1);
			if (end == -1)
				throw new Exception("Unterminated string at character " + start + " of the policy");
			pos = end + 1;
			return new Symbol(sym.STRING_LITERAL, start, pos, text.substring(start + 1, end));
		}
		for (int i = 0; i < OPS.length; i++) {
			if (text.startsWith(OPS[i], start)) {
				pos = start + OPS[i].length();
				return new Symbol(OP_SYMS[i], start, pos);
			}
		}
		throw new Exception("Illegal character '" + c + "' at character " + start + " of the policy");
	}

	private static boolean isDigit(char c) {
		return c >= '0' && c <= '9';
	}

	private static boolean isIdentifierChar(char c) {
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || isDigit(c) || c == '_' || c == '$';
	}
}
