package se.kth.s3ms.syntaxtree;

import java.util.Vector;

/**
 * Pairs an event modifier with a Vector of guarded updates. toString prints the modifier line and
 * then one line for each update, casting each element to GuardedUpdate.
 */
public class EventClause{
	public EventModifier modifier;
	public Vector guarded;
	
	public EventClause(EventModifier modifier, Vector guarded){
		this.modifier = modifier;
		this.guarded = guarded;
	}
	
	public String toString(){
		String s = "";
		for (int i = 0; i < guarded.size(); i++){
			GuardedUpdate g = (GuardedUpdate)guarded.elementAt(i);
			s = s + g + "\n";
		}
		return modifier.toString() + "\n" + s; 
	}
}
