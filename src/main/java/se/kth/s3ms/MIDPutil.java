/*
 * Replaces each non-overlapping occurrence of match in main with replacement, scanning left to
 * right and copying the text between matches.
 */
package se.kth.s3ms;

public class MIDPutil {
	public static String replaceAll(String main, String match, String replacement) {
		String res = "";
		int i = 0;
		
		while (i < main.length()) {
			int n = main.indexOf(match, i);
			if (n == -1) {
				n = main.length();
			}
			res = res + main.substring(i, n);
			if (n < main.length()) {
				res = res + replacement;
			}
			i = n + match.length();
		}
		
		return res;
	}
}
