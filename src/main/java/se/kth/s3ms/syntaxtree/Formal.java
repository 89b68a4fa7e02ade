package se.kth.s3ms.syntaxtree;

/**
 * Pairs a declared type with an identifier and prints them as type then name.
 */
public class Formal{
	Identifier id; //Identifier
	Type t; 	//Type of identifier
	
	public Formal(Type t, Identifier id){
		this.t = t;
		this.id = id;
	}
	
	public String toString(){
		return t.type + " " + id;
	}
	
}
