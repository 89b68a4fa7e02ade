package se.kth.s3ms.syntaxtree;

/**
 * Marks an event as BEFORE or AFTER and carries an optional identifier, retId, which the
 * two-argument constructor sets to null.
 */
public class EventModifier{
	public static final int BEFORE = 0;
	public static final int AFTER = 1;
	
	public int modifier;
	public Event event; 
	public Identifier retId;

	public EventModifier(int modifier, Event event){
		this(modifier, event, null);
	}
	
	public EventModifier(int modifier, Event event, Identifier retId){
		this.modifier = modifier;
		this.event = event;
		this.retId = retId;
	}
	
	public String toString(){
		// modifier is used as an index into this array, so it must be BEFORE (0) or AFTER (1); any
		// other value throws ArrayIndexOutOfBoundsException.
		String sModifiers[] = {"BEFORE ", "AFTER "};
		return sModifiers[modifier] + event;
	}
}
