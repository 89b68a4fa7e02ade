package se.kth.s3ms.bytecode.opcodes;

/**
* Represents any opcode that produces a branch in the control flow
* of the code.
*/
public abstract class BranchingOpCode extends OpCode {
	/**
	 * The extra byte count and the label are passed straight through to the opcode base.
	 */
	public BranchingOpCode(int extraBytes, int label) {
		super(extraBytes,label);
	}
	
	/**
	* True if this is a conditional jump, false if it's an unconditional jump
	*/
	public abstract boolean isConditional();
	
	
	/**
	* Label of the control flow destination.
	*/
	public abstract int getBranchTarget();
	
}
