package se.kth.s3ms.syntaxtree;

import java.util.Vector;

/**
 * Describes a method-call event by class name, method name and argument Vector, and prints it as
 * Class.method(args) by turning the Vector's brackets into parentheses.
 */
public class Event{
	
	public Event(Identifier className, Identifier methodName, Vector arguments){
		this.className = className;
		this.methodName = methodName;
		this.arguments = arguments;
	}
	
	public Identifier className, methodName;
	public Vector arguments;
	
	public String toString(){
		return className + "." + methodName + arguments.toString().replace('[', '(').replace(']', ')');
	}
}
