package se.kth.s3ms.syntaxtree;

/**
 * Adds no behaviour to Identifier. A GhostVar equals any Identifier with the same string, and the
 * inherited deepCopy produces a plain Identifier.
 */
public class GhostVar extends Identifier{

	public GhostVar(String identifier){
		super(identifier);		
	}
	
}
