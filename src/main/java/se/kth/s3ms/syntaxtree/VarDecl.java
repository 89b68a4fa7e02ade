package se.kth.s3ms.syntaxtree;

/**
 * A declaration of a typed variable with its initial value, as in a policy's security state.
 */
public class VarDecl extends Statement {
	public Type type;
	public Identifier id;
	public Expression init;

	public VarDecl(Type type, Identifier id, Expression init){
		this.type = type;
		this.id = id;
		this.init = init;
	}

	public String toString(){
		// This throws NullPointerException when type is null, while a null id or init prints as
		// null.
		return type.type + " " + id + " = " + init;
	}
}
