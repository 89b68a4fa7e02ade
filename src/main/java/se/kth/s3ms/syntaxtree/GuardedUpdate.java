package se.kth.s3ms.syntaxtree;

import java.util.Vector;

import se.kth.s3ms.MIDPutil;

/**
 * Pairs a guard expression with a Vector of updates and prints them as guard -> updates.
 */
public class GuardedUpdate{
	public Expression guard;
	public Vector updateBlock;
	
	public GuardedUpdate(Expression guard, Vector updateBlock){
		this.guard = guard;
		this.updateBlock = updateBlock;
	}
	
	public String toString(){
		// The Vector's list text has each '[' removed and each comma replaced with ';' before the
		// guard is prepended.
		String s = updateBlock.toString();
		s = MIDPutil.replaceAll(s, "[", "");
		s = MIDPutil.replaceAll(s, ",", ";");
		return guard + " -> " + s;
	}
	
}
