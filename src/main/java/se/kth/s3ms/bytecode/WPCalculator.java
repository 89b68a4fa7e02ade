/*
 * Computes the weakest precondition of one bytecode instruction of a BCMethodModel from
 * annotations already attached to other instructions, as a visitor over the OpCode classes.
 * weakestPrecondition calls opc.visit(this), which picks one accept overload. That overload reads
 * the annotation of the next instruction in method.body, or of the branch target, and rewrites it
 * with subst, shift and unshift to undo the instruction's effect on stack, locals and fields. It
 * stores the result in the shared wp field, which is then returned. Successors and branch targets
 * must therefore be annotated before their predecessors are asked for a precondition. Opcodes
 * without a rule print a message and call System.exit(-1), ending the whole JVM instead of
 * throwing.
 */
package se.kth.s3ms.bytecode;

import se.kth.s3ms.bytecode.opcodes.Aaload;
import se.kth.s3ms.bytecode.opcodes.Aastore;
import se.kth.s3ms.bytecode.opcodes.Aconst_null;
import se.kth.s3ms.bytecode.opcodes.Aload;
import se.kth.s3ms.bytecode.opcodes.Aload_0;
import se.kth.s3ms.bytecode.opcodes.Aload_1;
import se.kth.s3ms.bytecode.opcodes.Aload_2;
import se.kth.s3ms.bytecode.opcodes.Aload_3;
import se.kth.s3ms.bytecode.opcodes.Anewarray;
import se.kth.s3ms.bytecode.opcodes.Areturn;
import se.kth.s3ms.bytecode.opcodes.Arraylength;
import se.kth.s3ms.bytecode.opcodes.Astore;
import se.kth.s3ms.bytecode.opcodes.Astore_0;
import se.kth.s3ms.bytecode.opcodes.Astore_1;
import se.kth.s3ms.bytecode.opcodes.Astore_2;
import se.kth.s3ms.bytecode.opcodes.Astore_3;
import se.kth.s3ms.bytecode.opcodes.Athrow;
import se.kth.s3ms.bytecode.opcodes.Baload;
import se.kth.s3ms.bytecode.opcodes.Bastore;
import se.kth.s3ms.bytecode.opcodes.Bipush;
import se.kth.s3ms.bytecode.opcodes.BranchingOpCode;
import se.kth.s3ms.bytecode.opcodes.Breakpoint;
import se.kth.s3ms.bytecode.opcodes.Caload;
import se.kth.s3ms.bytecode.opcodes.Castore;
import se.kth.s3ms.bytecode.opcodes.Checkcast;
import se.kth.s3ms.bytecode.opcodes.D2f;
import se.kth.s3ms.bytecode.opcodes.D2i;
import se.kth.s3ms.bytecode.opcodes.D2l;
import se.kth.s3ms.bytecode.opcodes.Dadd;
import se.kth.s3ms.bytecode.opcodes.Daload;
import se.kth.s3ms.bytecode.opcodes.Dastore;
import se.kth.s3ms.bytecode.opcodes.Dcmpg;
import se.kth.s3ms.bytecode.opcodes.Dcmpl;
import se.kth.s3ms.bytecode.opcodes.Dconst_0;
import se.kth.s3ms.bytecode.opcodes.Dconst_1;
import se.kth.s3ms.bytecode.opcodes.Ddiv;
import se.kth.s3ms.bytecode.opcodes.Dload;
import se.kth.s3ms.bytecode.opcodes.Dload_0;
import se.kth.s3ms.bytecode.opcodes.Dload_1;
import se.kth.s3ms.bytecode.opcodes.Dload_2;
import se.kth.s3ms.bytecode.opcodes.Dload_3;
import se.kth.s3ms.bytecode.opcodes.Dmul;
import se.kth.s3ms.bytecode.opcodes.Dneg;
import se.kth.s3ms.bytecode.opcodes.Drem;
import se.kth.s3ms.bytecode.opcodes.Dreturn;
import se.kth.s3ms.bytecode.opcodes.Dstore;
import se.kth.s3ms.bytecode.opcodes.Dstore_0;
import se.kth.s3ms.bytecode.opcodes.Dstore_1;
import se.kth.s3ms.bytecode.opcodes.Dstore_2;
import se.kth.s3ms.bytecode.opcodes.Dstore_3;
import se.kth.s3ms.bytecode.opcodes.Dsub;
import se.kth.s3ms.bytecode.opcodes.Dup;
import se.kth.s3ms.bytecode.opcodes.Dup2;
import se.kth.s3ms.bytecode.opcodes.Dup2_x1;
import se.kth.s3ms.bytecode.opcodes.Dup2_x2;
import se.kth.s3ms.bytecode.opcodes.Dup_x1;
import se.kth.s3ms.bytecode.opcodes.Dup_x2;
import se.kth.s3ms.bytecode.opcodes.F2d;
import se.kth.s3ms.bytecode.opcodes.F2i;
import se.kth.s3ms.bytecode.opcodes.F2l;
import se.kth.s3ms.bytecode.opcodes.Fadd;
import se.kth.s3ms.bytecode.opcodes.Faload;
import se.kth.s3ms.bytecode.opcodes.Fastore;
import se.kth.s3ms.bytecode.opcodes.Fcmpg;
import se.kth.s3ms.bytecode.opcodes.Fcmpl;
import se.kth.s3ms.bytecode.opcodes.Fconst_0;
import se.kth.s3ms.bytecode.opcodes.Fconst_1;
import se.kth.s3ms.bytecode.opcodes.Fconst_2;
import se.kth.s3ms.bytecode.opcodes.Fdiv;
import se.kth.s3ms.bytecode.opcodes.Fload;
import se.kth.s3ms.bytecode.opcodes.Fload_0;
import se.kth.s3ms.bytecode.opcodes.Fload_1;
import se.kth.s3ms.bytecode.opcodes.Fload_2;
import se.kth.s3ms.bytecode.opcodes.Fload_3;
import se.kth.s3ms.bytecode.opcodes.Fmul;
import se.kth.s3ms.bytecode.opcodes.Fneg;
import se.kth.s3ms.bytecode.opcodes.Frem;
import se.kth.s3ms.bytecode.opcodes.Freturn;
import se.kth.s3ms.bytecode.opcodes.Fstore;
import se.kth.s3ms.bytecode.opcodes.Fstore_0;
import se.kth.s3ms.bytecode.opcodes.Fstore_1;
import se.kth.s3ms.bytecode.opcodes.Fstore_2;
import se.kth.s3ms.bytecode.opcodes.Fstore_3;
import se.kth.s3ms.bytecode.opcodes.Fsub;
import se.kth.s3ms.bytecode.opcodes.Getfield;
import se.kth.s3ms.bytecode.opcodes.Getstatic;
import se.kth.s3ms.bytecode.opcodes.Goto;
import se.kth.s3ms.bytecode.opcodes.Goto_w;
import se.kth.s3ms.bytecode.opcodes.I2b;
import se.kth.s3ms.bytecode.opcodes.I2c;
import se.kth.s3ms.bytecode.opcodes.I2d;
import se.kth.s3ms.bytecode.opcodes.I2f;
import se.kth.s3ms.bytecode.opcodes.I2l;
import se.kth.s3ms.bytecode.opcodes.I2s;
import se.kth.s3ms.bytecode.opcodes.Iadd;
import se.kth.s3ms.bytecode.opcodes.Iaload;
import se.kth.s3ms.bytecode.opcodes.Iand;
import se.kth.s3ms.bytecode.opcodes.Iastore;
import se.kth.s3ms.bytecode.opcodes.Iconst_0;
import se.kth.s3ms.bytecode.opcodes.Iconst_1;
import se.kth.s3ms.bytecode.opcodes.Iconst_2;
import se.kth.s3ms.bytecode.opcodes.Iconst_3;
import se.kth.s3ms.bytecode.opcodes.Iconst_4;
import se.kth.s3ms.bytecode.opcodes.Iconst_5;
import se.kth.s3ms.bytecode.opcodes.Iconst_m1;
import se.kth.s3ms.bytecode.opcodes.Idiv;
import se.kth.s3ms.bytecode.opcodes.If_acmpeq;
import se.kth.s3ms.bytecode.opcodes.If_acmpne;
import se.kth.s3ms.bytecode.opcodes.If_icmpeq;
import se.kth.s3ms.bytecode.opcodes.If_icmpge;
import se.kth.s3ms.bytecode.opcodes.If_icmpgt;
import se.kth.s3ms.bytecode.opcodes.If_icmple;
import se.kth.s3ms.bytecode.opcodes.If_icmplt;
import se.kth.s3ms.bytecode.opcodes.If_icmpne;
import se.kth.s3ms.bytecode.opcodes.Ifeq;
import se.kth.s3ms.bytecode.opcodes.Ifge;
import se.kth.s3ms.bytecode.opcodes.Ifgt;
import se.kth.s3ms.bytecode.opcodes.Ifle;
import se.kth.s3ms.bytecode.opcodes.Iflt;
import se.kth.s3ms.bytecode.opcodes.Ifne;
import se.kth.s3ms.bytecode.opcodes.Ifnonnull;
import se.kth.s3ms.bytecode.opcodes.Ifnull;
import se.kth.s3ms.bytecode.opcodes.Iinc;
import se.kth.s3ms.bytecode.opcodes.Iload;
import se.kth.s3ms.bytecode.opcodes.Iload_0;
import se.kth.s3ms.bytecode.opcodes.Iload_1;
import se.kth.s3ms.bytecode.opcodes.Iload_2;
import se.kth.s3ms.bytecode.opcodes.Iload_3;
import se.kth.s3ms.bytecode.opcodes.Impdep1;
import se.kth.s3ms.bytecode.opcodes.Impdep2;
import se.kth.s3ms.bytecode.opcodes.Imul;
import se.kth.s3ms.bytecode.opcodes.Ineg;
import se.kth.s3ms.bytecode.opcodes.Instanceof;
import se.kth.s3ms.bytecode.opcodes.Invokedynamic;
import se.kth.s3ms.bytecode.opcodes.Invokeinterface;
import se.kth.s3ms.bytecode.opcodes.Invokespecial;
import se.kth.s3ms.bytecode.opcodes.Invokestatic;
import se.kth.s3ms.bytecode.opcodes.Invokevirtual;
import se.kth.s3ms.bytecode.opcodes.Ior;
import se.kth.s3ms.bytecode.opcodes.Irem;
import se.kth.s3ms.bytecode.opcodes.Ireturn;
import se.kth.s3ms.bytecode.opcodes.Ishl;
import se.kth.s3ms.bytecode.opcodes.Ishr;
import se.kth.s3ms.bytecode.opcodes.Istore;
import se.kth.s3ms.bytecode.opcodes.Istore_0;
import se.kth.s3ms.bytecode.opcodes.Istore_1;
import se.kth.s3ms.bytecode.opcodes.Istore_2;
import se.kth.s3ms.bytecode.opcodes.Istore_3;
import se.kth.s3ms.bytecode.opcodes.Isub;
import se.kth.s3ms.bytecode.opcodes.Iushr;
import se.kth.s3ms.bytecode.opcodes.Ixor;
import se.kth.s3ms.bytecode.opcodes.Jsr;
import se.kth.s3ms.bytecode.opcodes.Jsr_w;
import se.kth.s3ms.bytecode.opcodes.L2d;
import se.kth.s3ms.bytecode.opcodes.L2f;
import se.kth.s3ms.bytecode.opcodes.L2i;
import se.kth.s3ms.bytecode.opcodes.Ladd;
import se.kth.s3ms.bytecode.opcodes.Laload;
import se.kth.s3ms.bytecode.opcodes.Land;
import se.kth.s3ms.bytecode.opcodes.Lastore;
import se.kth.s3ms.bytecode.opcodes.Lcmp;
import se.kth.s3ms.bytecode.opcodes.Lconst_0;
import se.kth.s3ms.bytecode.opcodes.Lconst_1;
import se.kth.s3ms.bytecode.opcodes.Ldc;
import se.kth.s3ms.bytecode.opcodes.Ldc2_w;
import se.kth.s3ms.bytecode.opcodes.Ldc_w;
import se.kth.s3ms.bytecode.opcodes.Ldiv;
import se.kth.s3ms.bytecode.opcodes.Lload;
import se.kth.s3ms.bytecode.opcodes.Lload_0;
import se.kth.s3ms.bytecode.opcodes.Lload_1;
import se.kth.s3ms.bytecode.opcodes.Lload_2;
import se.kth.s3ms.bytecode.opcodes.Lload_3;
import se.kth.s3ms.bytecode.opcodes.Lmul;
import se.kth.s3ms.bytecode.opcodes.Lneg;
import se.kth.s3ms.bytecode.opcodes.Lookupswitch;
import se.kth.s3ms.bytecode.opcodes.Lor;
import se.kth.s3ms.bytecode.opcodes.Lrem;
import se.kth.s3ms.bytecode.opcodes.Lreturn;
import se.kth.s3ms.bytecode.opcodes.Lshl;
import se.kth.s3ms.bytecode.opcodes.Lshr;
import se.kth.s3ms.bytecode.opcodes.Lstore;
import se.kth.s3ms.bytecode.opcodes.Lstore_0;
import se.kth.s3ms.bytecode.opcodes.Lstore_1;
import se.kth.s3ms.bytecode.opcodes.Lstore_2;
import se.kth.s3ms.bytecode.opcodes.Lstore_3;
import se.kth.s3ms.bytecode.opcodes.Lsub;
import se.kth.s3ms.bytecode.opcodes.Lushr;
import se.kth.s3ms.bytecode.opcodes.Lxor;
import se.kth.s3ms.bytecode.opcodes.Monitorenter;
import se.kth.s3ms.bytecode.opcodes.Monitorexit;
import se.kth.s3ms.bytecode.opcodes.Multianewarray;
import se.kth.s3ms.bytecode.opcodes.New;
import se.kth.s3ms.bytecode.opcodes.Newarray;
import se.kth.s3ms.bytecode.opcodes.Nop;
import se.kth.s3ms.bytecode.opcodes.OpCode;
import se.kth.s3ms.bytecode.opcodes.Pop;
import se.kth.s3ms.bytecode.opcodes.Pop2;
import se.kth.s3ms.bytecode.opcodes.Putfield;
import se.kth.s3ms.bytecode.opcodes.Putstatic;
import se.kth.s3ms.bytecode.opcodes.Ret;
import se.kth.s3ms.bytecode.opcodes.Return;
import se.kth.s3ms.bytecode.opcodes.Saload;
import se.kth.s3ms.bytecode.opcodes.Sastore;
import se.kth.s3ms.bytecode.opcodes.Sipush;
import se.kth.s3ms.bytecode.opcodes.Swap;
import se.kth.s3ms.bytecode.opcodes.Tableswitch;
import se.kth.s3ms.bytecode.opcodes.Wide;
import se.kth.s3ms.syntaxtree.And;
import se.kth.s3ms.syntaxtree.ArrayLength;
import se.kth.s3ms.syntaxtree.Assignment;
import se.kth.s3ms.syntaxtree.Equals;
import se.kth.s3ms.syntaxtree.Expression;
import se.kth.s3ms.syntaxtree.FieldVar;
import se.kth.s3ms.syntaxtree.GreaterEqual;
import se.kth.s3ms.syntaxtree.GuardedUpdate;
import se.kth.s3ms.syntaxtree.Implication;
import se.kth.s3ms.syntaxtree.LessEqual;
import se.kth.s3ms.syntaxtree.LessThan;
import se.kth.s3ms.syntaxtree.LocalVar;
import se.kth.s3ms.syntaxtree.Not;
import se.kth.s3ms.syntaxtree.Plus;
import se.kth.s3ms.syntaxtree.SetInstruction;
import se.kth.s3ms.syntaxtree.StackVar;
import se.kth.s3ms.syntaxtree.StaticVar;
import se.kth.s3ms.syntaxtree.True;
import se.kth.s3ms.syntaxtree.Value;

/**
 * One accept overload exists per opcode class plus SetInstruction. Each either assigns wp from
 * existing annotations or prints a message and exits. Goto, SetInstruction and the conditional
 * branches may also throw RuntimeException when their checks fail.
 */
public class WPCalculator implements OpCodeVisitor {

	/**
	 * Source of everything the rules read: body gives program order, so index pc+1 is the
	 * fall-through successor; getOpCodeAt resolves branch targets by offset; constPool feeds Ldc;
	 * getMethodName names Invokestatic's callee.
	 */
	BCMethodModel method;
	/**
	 * Starts null and keeps the last computed precondition until the next visit overwrites it, so
	 * one instance serves one instruction at a time.
	 */
	Expression wp=null;

	/**
	 * Only keeps the reference; annotations are read later, at each weakestPrecondition call, so
	 * they may still be filled in after construction.
	 */
	public WPCalculator( BCMethodModel m ) {
		method = m;
	}

	/**
	 * The returned Expression is newly built by subst, shift or unshift for most opcodes, a
	 * deepCopy for Goto and the invoke opcodes, and the successor's own annotation object for I2s.
	 * A successor whose annotation is still null makes most rules throw NullPointerException.
	 */
	public Expression weakestPrecondition( OpCode opc ) {
		opc.visit( this );
		return wp;
	}
	
	/**
	 * Unsupported opcode: the message goes to standard error and System.exit(-1) stops the JVM, so
	 * nothing is returned or thrown to the caller; every other opcode below without a rule follows
	 * the same pattern.
	 */
	public void accept( Aaload aload ) {		
		System.err.println("Can not calculate WP of Aaload.");
		System.exit(-1);
	}	

	public void accept( Aastore aastore ) {		
		System.err.println("Can not calculate WP of Aastore.");
		System.exit(-1);
	}

	public void accept( Aconst_null aconst_null ) {
		// Pushing null is the constant rule with the literal Value("null"), the same literal that
		// Ifnull compares the stack top against.
		acceptConstOpCode( new Value("null"), aconst_null );
	}

	/**
	 * Same steps as acceptAloadnOpCode but with the instruction's own index operand: the
	 * post-state stack top is the local, so StackVar(0) in the successor becomes LocalVar(index),
	 * and unshift accounts for the one pushed slot.
	 */
	public void accept( Aload aload ) {
		LocalVar lv=new LocalVar( aload.index );
		StackVar sv=new StackVar(0);
		int pc=method.body.indexOf( aload );
		// The fall-through successor; its annotation must already be set, otherwise calling subst
		// on null throws NullPointerException.
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		wp=succ.annotation.subst( lv, sv ).unshift();	
	}

	/**
	 * The _0 to _3 forms pass the local index built into the opcode.
	 */
	public void accept( Aload_0 aload_0 ) {
		acceptAloadnOpCode( aload_0, 0 );
	}

	public void accept( Aload_1 aload_1 ) {
		acceptAloadnOpCode( aload_1, 1 );
	}

	public void accept( Aload_2 aload_2 ) {
		acceptAloadnOpCode( aload_2, 2 );
	}

	public void accept( Aload_3 aload_3 ) {
		acceptAloadnOpCode( aload_3, 3 );
	}
	
	public void accept( Anewarray obj ) {
		System.err.println("Can not calculate WP of Anewarray.");
		System.exit(-1);
	}

	public void accept( Areturn obj ) {
		System.err.println("Can not calculate WP of Areturn.");
		System.exit(-1);
	}

	/**
	 * Arraylength pops the array reference and pushes its length, so the depth is unchanged and
	 * neither shift nor unshift is applied.
	 */
	public void accept( Arraylength obj ) {
		int pc=method.body.indexOf( obj );
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		// The replacement mentions StackVar(0) itself, which in the pre-state is the array
		// reference; e.g. successor StackVar(0) > 0 becomes ArrayLength(StackVar(0)) > 0.
		Expression len=new ArrayLength( new StackVar(0) );
		StackVar v=new StackVar(0);		
		wp=succ.annotation.subst(len,v);
	}

	/**
	 * Reference stores reuse the int-store rule: the stack top is popped into LocalVar(index).
	 */
	public void accept( Astore astore ) {
		acceptAstorenOpCode( astore, astore.index );
	}

	public void accept( Astore_0 astore_0 ) {
		acceptAstorenOpCode( astore_0, 0 );
	}

	public void accept( Astore_1 astore_1 ) {
		acceptAstorenOpCode( astore_1, 1 );
	}

	public void accept( Astore_2 astore_2 ) {
		acceptAstorenOpCode( astore_2, 2 );
	}

	public void accept( Astore_3 astore_3 ) {
		acceptAstorenOpCode( astore_3, 3 );
	}


	public void accept( Athrow obj ) {
		System.err.println("Can not calculate WP of Athrow.");
		System.exit(-1);
	}
	
	public void accept( Baload baload ) {
		System.err.println("Can not calculate WP of Baload.");
		System.exit(-1);
	}

	public void accept( Bastore bastore ) {
		System.err.println("Can not calculate WP of Bastore.");
		System.exit(-1);
	}

	/**
	 * Pushes the byte operand as a Value: the successor's StackVar(0) becomes that constant, then
	 * unshift accounts for the push. For example, with bite 7, StackVar(0) < StackVar(1) becomes 7
	 * < StackVar(1) and then 7 < StackVar(0).
	 */
	public void accept( Bipush bipush ) {
		Value value=new Value( bipush.bite );
		StackVar sv=new StackVar(0);
		int pc=method.body.indexOf( bipush );
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		wp=succ.annotation.subst( value, sv ).unshift();
	}

    public void accept( Caload caload ) {
		System.err.println("Can not calculate WP of Caload.");
		System.exit(-1);
	}

	public void accept( Castore castore ) {
		System.err.println("Can not calculate WP of Castore.");
		System.exit(-1);
	}

	public void accept( Checkcast checkcast ) {
		System.err.println("Can not calculate WP of Checkcast.");
		System.exit(-1);
	}

	/**
	 * None of the double-valued opcodes from D2f to Dsub has a rule; each ends the JVM like
	 * Aaload.
	 */
	public void accept( D2f d2f ) {
		System.err.println("Can not calculate WP of D2f.");
		System.exit(-1);
	}

	public void accept( D2i d2i ) {
		System.err.println("Can not calculate WP of D2i.");
		System.exit(-1);
	}

	public void accept( D2l d2l ) {
		System.err.println("Can not calculate WP of D2l.");
		System.exit(-1);
	}

	public void accept( Dadd dadd ) {
		System.err.println("Can not calculate WP of Dadd.");
		System.exit(-1);
	}

	public void accept( Daload daload ) {
		System.err.println("Can not calculate WP of Daload.");
		System.exit(-1);
	}

	public void accept( Dastore dastore ) {
		System.err.println("Can not calculate WP of Dastore.");
		System.exit(-1);
	}

    public void accept( Dcmpg dcmpg ) {
		System.err.println("Can not calculate WP of Dcmpg.");
		System.exit(-1);
	}

    public void accept( Dcmpl dcmpl ) {
		System.err.println("Can not calculate WP of Dcmpl.");
		System.exit(-1);
	}

    public void accept( Dconst_0 dconst_0 ) {
		System.err.println("Can not calculate WP of Dconst_0.");
		System.exit(-1);
	}

    public void accept( Dconst_1 dconst_1 ) {
		System.err.println("Can not calculate WP of Dconst_1.");
		System.exit(-1);
	}

    public void accept( Ddiv ddiv ) {
		System.err.println("Can not calculate WP of Ddiv.");
		System.exit(-1);
	}

	public void accept( Dload dload ) {
		System.err.println("Can not calculate WP of Dload.");
		System.exit(-1);
	}
	
    public void accept( Dload_0 dload_0 ) {
		System.err.println("Can not calculate WP of Dload_0.");
		System.exit(-1);
	}
    
	public void accept( Dload_1 dload_1 ) {
		System.err.println("Can not calculate WP of Dload_1.");
		System.exit(-1);
	}
    
	public void accept( Dload_2 dload_2 ) {
		System.err.println("Can not calculate WP of Dload_2.");
		System.exit(-1);
	}
    
	public void accept( Dload_3 dload_3 ) {
		System.err.println("Can not calculate WP of Dload_3.");
		System.exit(-1);
	}
    
    public void accept( Dmul dmul ) {
		System.err.println("Can not calculate WP of Dmul.");
		System.exit(-1);
	}

    public void accept( Dneg dneg ) {
		System.err.println("Can not calculate WP of Dneg.");
		System.exit(-1);
	}

    public void accept( Drem drem ) {
		System.err.println("Can not calculate WP of Drem.");
		System.exit(-1);
	}

    public void accept( Dreturn dreturn ) {
		System.err.println("Can not calculate WP of Dreturn.");
		System.exit(-1);
	}

    public void accept( Dstore dstore ) {
		System.err.println("Can not calculate WP of Dstore.");
		System.exit(-1);
	}
	
	public void accept( Dstore_0 dstore_0 ) {
		System.err.println("Can not calculate WP of Dstore_0.");
		System.exit(-1);
	}
		
	public void accept( Dstore_1 dstore_1 ) {
		System.err.println("Can not calculate WP of Dstore_1.");
		System.exit(-1);
	}
		
	public void accept( Dstore_2 dstore_2 ) {
		System.err.println("Can not calculate WP of Dstore_2.");
		System.exit(-1);
	}
		
	public void accept( Dstore_3 dstore_3 ) {
		System.err.println("Can not calculate WP of Dstore_3.");
		System.exit(-1);
	}
		
	public void accept( Dsub dsub ) {
		System.err.println("Can not calculate WP of Dsub.");
		System.exit(-1);
	}

	/**
	 * Dup adds one slot; the successor annotation is only unshifted, with no substitution for
	 * StackVar(0).
	 */
	public void accept( Dup dup ) {
		int pc=method.body.indexOf(dup);
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		wp=succ.annotation.unshift();
	}

    public void accept( Dup_x1 dup_x1 ) {
		System.err.println("Can not calculate WP of Dup_x1.");
		System.exit(-1);
	}

    public void accept( Dup_x2 dup_x2 ) {
		System.err.println("Can not calculate WP of Dup_x2.");
		System.exit(-1);
	}

    public void accept( Dup2 dup2 ) {
		System.err.println("Can not calculate WP of Dup2.");
		System.exit(-1);
	}

    public void accept( Dup2_x1 dup2_x1 ) {
		System.err.println("Can not calculate WP of Dup2_x1.");
		System.exit(-1);
	}

    public void accept( Dup2_x2 dup2_x2 ) {
		System.err.println("Can not calculate WP of Dup2_x2.");
		System.exit(-1);
	}

    /**
     * Likewise every float-valued opcode from F2d to Fsub ends the JVM.
     */
    public void accept( F2d f2d ) {
		System.err.println("Can not calculate WP of F2d.");
		System.exit(-1);
	}

    public void accept( F2i f2i ) {
		System.err.println("Can not calculate WP of F2i.");
		System.exit(-1);
	}

    public void accept( F2l f2l ) {
		System.err.println("Can not calculate WP of F2l.");
		System.exit(-1);
	}

    public void accept( Fadd fadd ) {
		System.err.println("Can not calculate WP of Fadd.");
		System.exit(-1);
	}

    public void accept( Faload faload ) {
		System.err.println("Can not calculate WP of Faload.");
		System.exit(-1);
	}

    public void accept( Fastore fastore ) {
		System.err.println("Can not calculate WP of Fastore.");
		System.exit(-1);
	}

    public void accept( Fcmpg fcmpg ) {
		System.err.println("Can not calculate WP of Fcmpg.");
		System.exit(-1);
	}

    public void accept( Fcmpl fcmpl ) {
		System.err.println("Can not calculate WP of Fcmpl.");
		System.exit(-1);
	}

    public void accept( Fconst_0 fconst_0 ) {
		System.err.println("Can not calculate WP of Fconst_0.");
		System.exit(-1);
	}

    public void accept( Fconst_1 fconst_1 ) {
		System.err.println("Can not calculate WP of Fconst_1.");
		System.exit(-1);
	}

    public void accept( Fconst_2 fconst_2 ) {
		System.err.println("Can not calculate WP of Fconst_2.");
		System.exit(-1);
	}

    public void accept( Fdiv fdiv ) {
		System.err.println("Can not calculate WP of Fdiv.");
		System.exit(-1);
	}

	public void accept( Fload fload ) {
		System.err.println("Can not calculate WP of Fload.");
		System.exit(-1);
	}
	
    public void accept( Fload_0 fload_0 ) {
		System.err.println("Can not calculate WP of Fload_0.");
		System.exit(-1);
	}
    
	public void accept( Fload_1 fload_1 ) {
		System.err.println("Can not calculate WP of Fload_1.");
		System.exit(-1);
	}
    
	public void accept( Fload_2 fload_2 ) {
		System.err.println("Can not calculate WP of Fload_2.");
		System.exit(-1);
	}
    
	public void accept( Fload_3 fload_3 ) {
		System.err.println("Can not calculate WP of Fload_3.");
		System.exit(-1);
	}
    
    public void accept( Fmul fmul ) {
		System.err.println("Can not calculate WP of Fmul.");
		System.exit(-1);
	}

    public void accept( Fneg fneg ) {
		System.err.println("Can not calculate WP of Fneg.");
		System.exit(-1);
	}

    public void accept( Frem frem ) {
		System.err.println("Can not calculate WP of Frem.");
		System.exit(-1);
	}

    public void accept( Freturn freturn ) {
		System.err.println("Can not calculate WP of Freturn.");
		System.exit(-1);
	}

    public void accept( Fstore fstore ) {
		System.err.println("Can not calculate WP of Fstore.");
		System.exit(-1);
	}
	
	public void accept( Fstore_0 fstore_0 ) {
		System.err.println("Can not calculate WP of Fstore_0.");
		System.exit(-1);
	}
	
	public void accept( Fstore_1 fstore_1 ) {
		System.err.println("Can not calculate WP of Fstore_1.");
		System.exit(-1);
	}
	
	public void accept( Fstore_2 fstore_2 ) {
		System.err.println("Can not calculate WP of Fstore_2.");
		System.exit(-1);
	}
	
	public void accept( Fstore_3 fstore_3 ) {
		System.err.println("Can not calculate WP of Fstore_3.");
		System.exit(-1);
	}
	
	public void accept( Fsub fsub ) {
		System.err.println("Can not calculate WP of Fsub.");
		System.exit(-1);
	}

	/**
	 * Example: a successor annotation StackVar(0) > 0 becomes FieldVar(indexbytes) > 0, with every
	 * deeper stack reference left at its index.
	 */
	public void accept( Getfield getfield ) {
		FieldVar fv=new FieldVar( getfield.indexbytes );
		StackVar sv=new StackVar(0);
		int pc=method.body.indexOf( getfield );
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		// Getfield replaces the object reference at the top with the field value, so the stack
		// depth is unchanged; the object reference is left out of the model.
		wp=succ.annotation.subst( fv, sv );
	}

	/**
	 * Getstatic pushes without popping, so StackVar(0) in the successor is replaced by the
	 * StaticVar for indexbytes and the remaining stack references are unshifted by one.
	 */
	public void accept( Getstatic getstatic ) {
		StaticVar sv=new StaticVar( getstatic.indexbytes );
		StackVar v=new StackVar(0);
		int pc=method.body.indexOf( getstatic );
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		wp=succ.annotation.subst( sv, v ).unshift();
	}

	/**
	 * Goto leaves stack and locals untouched, so its precondition is the branch target's
	 * annotation, returned as a deepCopy rather than the same object.
	 */
	public void accept( Goto gotoOpcode ) {
		int targetpc = gotoOpcode.getBranchTarget();
		OpCode targop = method.getOpCodeAt( targetpc );
		Expression target_wp = targop.annotation;
		// The target must already carry an annotation; otherwise this throws instead of returning
		// null.
		if( target_wp!=null )
			wp = target_wp.deepCopy();
		else
			throw new RuntimeException("WPCalculator error");
	}

    /**
     * Only the short Goto form has a rule; Goto_w ends the JVM.
     */
    public void accept( Goto_w goto_w ) {
		System.err.println("Can not calculate WP of Goto_w.");
		System.exit(-1);
	}

    public void accept( I2b i2b ) {
		System.err.println("Can not calculate WP of I2b.");
		System.exit(-1);
	}

    public void accept( I2c i2c ) {
		System.err.println("Can not calculate WP of I2c.");
		System.exit(-1);
	}

    public void accept( I2d i2d ) {
		System.err.println("Can not calculate WP of I2d.");
		System.exit(-1);
	}

    public void accept( I2f i2f ) {
		System.err.println("Can not calculate WP of I2f.");
		System.exit(-1);
	}

    public void accept( I2l i2l ) {
		System.err.println("Can not calculate WP of I2l.");
		System.exit(-1);
	}

    /**
     * The narrowing to short is not modelled: the precondition is the successor's annotation
     * object itself, not a deepCopy as in Goto.
     */
    public void accept( I2s i2s ) {
		int pc=method.body.indexOf( i2s );
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		wp=succ.annotation;
	}

    /**
     * Iadd pops two ints and pushes their sum, a net loss of one slot.
     */
    public void accept( Iadd iadd ) {
		int pc=method.body.indexOf( iadd );
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		Expression wppart=succ.annotation;		
		StackVar var0=new StackVar(0);
		StackVar var1=new StackVar(1);

		// Shift makes the successor's stack references one deeper, so its StackVar(0), the sum, is
		// now StackVar(1).
		wppart=wppart.shift();
		Expression plus=new Plus( var0, var1 );
		// StackVar(1) is then replaced by the sum of the two pre-state operands. For example,
		// successor StackVar(0) > 5 becomes StackVar(1) > 5 and then StackVar(0)+StackVar(1) > 5.
		wp=wppart.subst( plus, var1 );
		
	}

    public void accept( Iaload iaload ) {
		System.err.println("Can not calculate WP of Iaload.");
		System.exit(-1);
	}

    public void accept( Iand iand ) {
		System.err.println("Can not calculate WP of Iand.");
		System.exit(-1);
	}

    public void accept( Iastore iastore ) {
		System.err.println("Can not calculate WP of Iastore.");
		System.exit(-1);
	}

    /**
     * The int constants -1 to 5 all use the shared constant rule with their implied value.
     */
    public void accept( Iconst_m1 iconst_m1 ) {
		acceptConstOpCode( new Value( -1 ), iconst_m1 );
	}
    
	public void accept( Iconst_0 iconst_0 ) {
		acceptConstOpCode( new Value( 0 ), iconst_0 );
	}
    
	public void accept( Iconst_1 iconst_1 ) {
		acceptConstOpCode( new Value( 1 ), iconst_1 );
	}
    
	public void accept( Iconst_2 iconst_2 ) {
		acceptConstOpCode( new Value( 2 ), iconst_2 );
	}
    
	public void accept( Iconst_3 iconst_3 ) {
		acceptConstOpCode( new Value( 3 ), iconst_3 );
	}
    
	public void accept( Iconst_4 iconst_4 ) {
		acceptConstOpCode( new Value( 4 ), iconst_4 );
	}
    
	public void accept( Iconst_5 iconst_5 ) {
		acceptConstOpCode( new Value( 5 ), iconst_5 );
	}	

    public void accept( Idiv idiv ) {
		System.err.println("Can not calculate WP of Idiv.");
		System.exit(-1);
	}

	public void accept( If_acmpeq if_acmpeq ) {
		System.err.println("Can not calculate WP of If_acmpeq.");
		System.exit(-1);
	}

	public void accept( If_acmpne if_acmpne ) {
		System.err.println("Can not calculate WP of If_acmpne.");
		System.exit(-1);
	}

	public void accept( If_icmpeq if_icmpeq ) {
		System.err.println("Can not calculate WP of If_icmpeq.");
		System.exit(-1);
	}
	
	public void accept( If_icmpne if_icmpne ) {	
		// Operand order: StackVar(1) is the first-pushed value and StackVar(0) the second, so cond
		// reads "value1 op value2". Both operands are popped.
		Expression ep1 = new StackVar( 1 );
		Expression ep2 = new StackVar( 0 );	

		// This is the condition under which the jump is taken; acceptCondBranchOpCode pairs it
		// with the target annotation and its negation with the fall-through annotation.
		Expression cond = new Not( new Equals(ep1, ep2) );
		acceptCondBranchOpCode( if_icmpne, cond, 2 );
	}

	/**
	 * value1 < value2, with value1 the deeper StackVar(1); both operands are popped, hence 2.
	 */
	public void accept( If_icmplt if_icmplt ) {
		Expression ep1 = new StackVar( 1 );
		Expression ep2 = new StackVar( 0 );	

		Expression cond = new LessThan(ep1, ep2);
		acceptCondBranchOpCode( if_icmplt, cond, 2 );
	}

	/**
	 * Same layout as If_icmplt with >=, again popping two operands.
	 */
	public void accept( If_icmpge if_icmpge ) {
		Expression ep1 = new StackVar( 1 );
		Expression ep2 = new StackVar( 0 );	

		Expression cond = new GreaterEqual(ep1, ep2);
		acceptCondBranchOpCode( if_icmpge, cond, 2 );
	}

	public void accept( If_icmpgt if_icmpgt ) {
		System.err.println("Can not calculate WP of If_icmpgt.");
		System.exit(-1);
	}

	public void accept( If_icmple if_icmple ) {
		System.err.println("Can not calculate WP of If_icmple.");
		System.exit(-1);
	}

	public void accept( Ifeq ifeq ) {
		System.err.println("Can not calculate WP of Ifeq.");
		System.exit(-1);
	}

	public void accept( Ifne ifne ) {
		System.err.println("Can not calculate WP of Ifne.");
		System.exit(-1);
	}
		
	public void accept( Iflt iflt ) {
		System.err.println("Can not calculate WP of Iflt.");
		System.exit(-1);
	}

	public void accept( Ifge ifge ) {
		System.err.println("Can not calculate WP of Ifge.");
		System.exit(-1);
	}

	public void accept( Ifgt ifgt ) {
		System.err.println("Can not calculate WP of Ifgt.");
		System.exit(-1);
	}

	/**
	 * Ifle compares its single operand, the stack top, with the literal 0, so only one slot is
	 * popped.
	 */
	public void accept( Ifle ifle ) {
		Expression ep1 = new StackVar( 0 );
		Expression ep2 = new Value( 0 );	

		// The branch is taken when the top of the stack is <= 0.
		Expression cond = new LessEqual(ep1, ep2);
		acceptCondBranchOpCode( ifle, cond, 1 );
	}

    public void accept( Ifnonnull ifnonnull ) {
		System.err.println("Can not calculate WP of Ifnonnull.");
		System.exit(-1);
	}

    /**
     * Only one operand is compared, so one slot is popped; the null literal is the one Aconst_null
     * pushes.
     */
    public void accept( Ifnull ifnull ) {	
		Expression ep1 = new Value( "null" );
		Expression ep2 = new StackVar( 0 );	

		// the branch is taken when the top of the stack is null
		Expression cond = new Equals(ep1, ep2);
		acceptCondBranchOpCode( ifnull, cond, 1 );
	}

	/**
	 * Iinc changes a local in place without touching the stack, so there is no shift. Each
	 * LocalVar(index) in the successor becomes LocalVar(index)+cnst; e.g. index 2 and cnst 1 turn
	 * LocalVar(2) < 10 into LocalVar(2)+1 < 10.
	 */
	public void accept( Iinc iinc ) {
		int pc=method.body.indexOf(iinc);
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		LocalVar lv=new LocalVar(iinc.index);
		Value increment = new Value( iinc.cnst );

		wp=succ.annotation.subst( new Plus(lv,increment), lv );
	}

    public void accept( Iload iload ) {
		System.err.println("Can not calculate WP of Iload.");
		System.exit(-1);
	}
	
	/**
	 * Iload_0 to Iload_3 push a local through acceptIloadnOpCode; the Iload form with an explicit
	 * index operand has no rule.
	 */
	public void accept( Iload_0 iload_0 ) {
		acceptIloadnOpCode( iload_0, 0 );
	}
    
    public void accept( Iload_1 iload_1 ) {
		acceptIloadnOpCode( iload_1, 1 );
	}

    public void accept( Iload_2 iload_2 ) {
		acceptIloadnOpCode( iload_2, 2 );
	}
     
    public void accept( Iload_3 iload_3 ) {
		acceptIloadnOpCode( iload_3, 3 );
	}

    public void accept( Imul imul ) {
		System.err.println("Can not calculate WP of Imul.");
		System.exit(-1);
	}

    public void accept( Ineg ineg ) {
		System.err.println("Can not calculate WP of Ineg.");
		System.exit(-1);
	}

    public void accept( Instanceof instanceofArg ) {
		System.err.println("Can not calculate WP of Instanceof.");
		System.exit(-1);
	}

    /**
     * Calls are not modelled: arguments, receiver and return value leave the stack references as
     * they are. The precondition is a deepCopy of the successor's annotation; Invokespecial and
     * Invokevirtual use the same rule.
     */
    public void accept( Invokeinterface invokeinterface ) {
        int pc=method.body.indexOf(invokeinterface);
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
        wp=succ.annotation.deepCopy(); 
       
    }

    public void accept( Invokespecial invokespecial ) {
		int pc=method.body.indexOf(invokespecial);
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		wp=succ.annotation.deepCopy();
	}

    /**
     * A call to java/lang/System.exit does not return, so no successor state has to be reached and
     * wp is True whatever the successor's annotation says.
     */
    public void accept( Invokestatic invokestatic ) {
		// The callee is named from indexbytes and compared with the internal slash-separated form;
		// any other callee is handled like Invokevirtual.
		String methodname=method.getMethodName(invokestatic.indexbytes);
		if (methodname.equals("java/lang/System.exit")){
			wp=new True();
		}
		else{
			int cur_pc=method.body.indexOf(invokestatic);
			OpCode successor=(OpCode)method.body.elementAt(cur_pc+1);
			wp=successor.annotation.deepCopy();
		}
	}
    
	public void accept( Invokevirtual invokevirtual ) {
		int pc=method.body.indexOf(invokevirtual);
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		wp=succ.annotation.deepCopy();
	}

    public void accept( Ior ior ) {
		System.err.println("Can not calculate WP of Ior.");
		System.exit(-1);
	}

    public void accept( Irem irem ) {
		System.err.println("Can not calculate WP of Irem.");
		System.exit(-1);
	}

    public void accept( Ireturn ireturn ) {
		System.err.println("Can not calculate WP of Ireturn.");
		System.exit(-1);
	}

    public void accept( Ishl ishl ) {
		System.err.println("Can not calculate WP of Ishl.");
		System.exit(-1);
	}

    public void accept( Ishr ishr ) {
		System.err.println("Can not calculate WP of Ishr.");
		System.exit(-1);
	}
    
    /**
     * Istore passes its index operand, and Istore_0 to _3 their implied index, all to
     * acceptIstorenOpCode.
     */
    public void accept( Istore istore ) {
		acceptIstorenOpCode(istore, istore.index);
	}

	public void accept( Istore_0 istore_0 ) {
		acceptIstorenOpCode( istore_0, 0 );
	}
    
	public void accept( Istore_1 istore_1 ) {
		acceptIstorenOpCode( istore_1, 1 );
	}

	public void accept( Istore_2 istore_2 ) {
		acceptIstorenOpCode( istore_2, 2);
	}
	
	public void accept( Istore_3 istore_3 ) {
		acceptIstorenOpCode( istore_3, 3);
	}
    
	public void accept( Isub isub ) {
		System.err.println("Can not calculate WP of Isub.");
		System.exit(-1);
	}
	
	public void accept( Iushr iushr ) {
		System.err.println("Can not calculate WP of Iushr.");
		System.exit(-1);
	}

	public void accept( Ixor ixor ) {
		System.err.println("Can not calculate WP of Ixor.");
		System.exit(-1);
	}

	public void accept( Jsr jsr ) {
		System.err.println("Can not calculate WP of Jsr.");
		System.exit(-1);
	}
	
	public void accept( Jsr_w jsr_w ) {
		System.err.println("Can not calculate WP of Jsr_w.");
		System.exit(-1);
	}
    
	/**
	 * Every long-valued opcode from here to Lxor ends the JVM; Ldc is the only opcode in this
	 * stretch with a rule.
	 */
	public void accept( L2d l2d ) {
		System.err.println("Can not calculate WP of L2d.");
		System.exit(-1);
	}
    
	public void accept( L2f l2f ) {
		System.err.println("Can not calculate WP of L2f.");
		System.exit(-1);
	}
    
	public void accept( L2i l2i ) {
		System.err.println("Can not calculate WP of L2i.");
		System.exit(-1);
	}
    
	public void accept( Ladd ladd ) {
		System.err.println("Can not calculate WP of Ladd.");
		System.exit(-1);
	}

	public void accept( Laload laload ) {
		System.err.println("Can not calculate WP of Laload.");
		System.exit(-1);
	}
    
	public void accept( Land land ) {
		System.err.println("Can not calculate WP of Land.");
		System.exit(-1);
	}
    
	public void accept( Lastore lastore ) {
		System.err.println("Can not calculate WP of Lastore.");
		System.exit(-1);
	}
    
	public void accept( Lcmp lcmp ) {
		System.err.println("Can not calculate WP of Lcmp.");
		System.exit(-1);
	}
    
	public void accept( Lconst_0 lconst_0 ) {
		System.err.println("Can not calculate WP of Lconst_0.");
		System.exit(-1);
	}
    
	public void accept( Lconst_1 lconst_1 ) {
		System.err.println("Can not calculate WP of Lconst_1.");
		System.exit(-1);
	}
    
	/**
	 * ldc.index selects the constPool entry, and its infoToString text becomes the Value
	 * substituted for StackVar(0). Unshift then accounts for the single push.
	 */
	public void accept( Ldc ldc ) {
		Value v=new Value(method.constPool[ldc.index].infoToString() );
		int cur_pc=method.body.indexOf(ldc);
		OpCode succ=(OpCode)method.body.elementAt(cur_pc+1);
		wp=succ.annotation.subst( v, new StackVar(0) ).unshift();
	}

	/**
	 * Only the short-index Ldc has a rule; Ldc_w and Ldc2_w end the JVM.
	 */
	public void accept( Ldc_w ldc_w ) {
		System.err.println("Can not calculate WP of Ldc_w.");
		System.exit(-1);
	}
    
	public void accept( Ldc2_w ldc2_w ) {
		System.err.println("Can not calculate WP of Ldc2_w.");
		System.exit(-1);
	}

	public void accept( Ldiv ldiv ) {
		System.err.println("Can not calculate WP of Ldiv.");
		System.exit(-1);
	}
   
	public void accept( Lload lload ) {
		System.err.println("Can not calculate WP of Lload.");
		System.exit(-1);
	}
	
	public void accept( Lload_0 lload_0 ) {
		System.err.println("Can not calculate WP of Lload_0.");
		System.exit(-1);
	}

	public void accept( Lload_1 lload_1 ) {
		System.err.println("Can not calculate WP of Lload_1.");
		System.exit(-1);
	}

	public void accept( Lload_2 lload_2 ) {
		System.err.println("Can not calculate WP of Lload_2.");
		System.exit(-1);
	}

	public void accept( Lload_3 lload_3 ) {
		System.err.println("Can not calculate WP of Lload_3.");
		System.exit(-1);
	}

	public void accept( Lmul lmul ) {
		System.err.println("Can not calculate WP of Lmul.");
		System.exit(-1);
	}

	public void accept( Lneg lneg ) {
		System.err.println("Can not calculate WP of Lneg.");
		System.exit(-1);
	}

	public void accept( Lor lor ) {
		System.err.println("Can not calculate WP of Lor.");
		System.exit(-1);
	}

	public void accept( Lrem lrem ) {
		System.err.println("Can not calculate WP of Lrem.");
		System.exit(-1);
	}

	public void accept( Lreturn lreturn ) {
		System.err.println("Can not calculate WP of Lreturn.");
		System.exit(-1);
	}

	public void accept( Lshl lshl ) {
		System.err.println("Can not calculate WP of Lshl.");
		System.exit(-1);
	}

	public void accept( Lshr lshr ) {
		System.err.println("Can not calculate WP of Lshr.");
		System.exit(-1);
	}

	public void accept( Lstore lstore ) {
		System.err.println("Can not calculate WP of Lstore.");
		System.exit(-1);
	}
	
	public void accept( Lstore_0 lstore_0 ) {
		System.err.println("Can not calculate WP of Lstore_0.");
		System.exit(-1);
	}
    
	public void accept( Lstore_1 lstore_1 ) {
		System.err.println("Can not calculate WP of Lstore_1.");
		System.exit(-1);
	}
   
	public void accept( Lstore_2 lstore_2 ) {
		System.err.println("Can not calculate WP of Lstore_2.");
		System.exit(-1);
	}
   
	public void accept( Lstore_3 lstore_3 ) {
		System.err.println("Can not calculate WP of Lstore_3.");
		System.exit(-1);
	}

	public void accept( Lsub lsub ) {
		System.err.println("Can not calculate WP of Lsub.");
		System.exit(-1);
	}

	public void accept( Lushr lushr ) {
		System.err.println("Can not calculate WP of Lushr.");
		System.exit(-1);
	}

	public void accept( Lxor lxor ) {
		System.err.println("Can not calculate WP of Lxor.");
		System.exit(-1);
	}

	public void accept( Monitorenter monitorenter ) {
		System.err.println("Can not calculate WP of Monitorenter.");
		System.exit(-1);
	}

	public void accept( Monitorexit monitorexit ) {
		System.err.println("Can not calculate WP of Monitorexit.");
		System.exit(-1);
	}

	public void accept( Multianewarray multianewarray ) {
		System.err.println("Can not calculate WP of Multianewarray.");
		System.exit(-1);
	}

	/**
	 * New pushes a reference without popping; the new object gets no value in the annotation, only
	 * the stack references are unshifted.
	 */
	public void accept( New newOpCode ) {
		int pc=method.body.indexOf(newOpCode);
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		wp=succ.annotation.unshift();
	}
	
	public void accept( Newarray obj ) {
		System.err.println("Can not calculate WP of Newarray.");
		System.exit(-1);
	}	

	public void accept( Nop obj ) {
		System.err.println("Can not calculate WP of Nop.");
		System.exit(-1);
	}	

    /**
     * Pop removes the top slot, so shift makes the successor's StackVar(i) denote pre-state
     * StackVar(i+1); the discarded value appears nowhere in the result.
     */
    public void accept( Pop obj ) {
		int pc=method.body.indexOf(obj);
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		wp=succ.annotation.shift();
	}
	
	public void accept( Pop2 obj ) {
		System.err.println("Can not calculate WP of Pop2.");
		System.exit(-1);
	}

    /**
     * Example: successor FieldVar(indexbytes) == 3 is unaffected by the two shifts and then
     * becomes StackVar(0) == 3, a requirement on the value being stored.
     */
    public void accept( Putfield putfield ) {
		int pc=method.body.indexOf(putfield);
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		// Store to a field: shift past the popped value and object reference, then replace the
		// field with the value StackVar(0). The object reference operand is not modelled.
		wp=succ.annotation.shift().shift().subst( new StackVar(0), new FieldVar(putfield.indexbytes) );
		
	}

    /**
     * Putstatic pops only the value, so a single shift precedes replacing the StaticVar for
     * indexbytes with StackVar(0). For example, successor StaticVar == 1 becomes StackVar(0) == 1.
     */
    public void accept( Putstatic putstatic ) {
		int pc=method.body.indexOf(putstatic);
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		wp=succ.annotation.shift().subst( new StackVar(0), new StaticVar(putstatic.indexbytes) );
	}
    
    public void accept( Ret obj ) {
		System.err.println("Can not calculate WP of Ret.");
		System.exit(-1);
	}

    public void accept( Return returnOpCode ) {
		System.err.println("Can not calculate WP of Return.");
		System.exit(-1);
	}

	public void accept( Saload obj ) {
		System.err.println("Can not calculate WP of Saload.");
		System.exit(-1);
	}

	public void accept( Sastore obj ) {
		System.err.println("Can not calculate WP of Sastore.");
		System.exit(-1);
	}

	public void accept( Sipush obj ) {
		System.err.println("Can not calculate WP of Sipush.");
		System.exit(-1);
	}

	public void accept( Swap obj ) {
		System.err.println("Can not calculate WP of Swap.");
		System.exit(-1);
	}

	public void accept( Tableswitch obj ) {
		System.err.println("Can not calculate WP of Tableswitch.");
		System.exit(-1);
	}

	public void accept( Wide obj ) {
		System.err.println("Can not calculate WP of Wide.");
		System.exit(-1);
	}

	public void accept( Lookupswitch obj ) {
		System.err.println("Can not calculate WP of Lookupswitch.");
		System.exit(-1);
	}

	/**
	 * Unlike the other invoke opcodes, Invokedynamic has no rule.
	 */
	public void accept( Invokedynamic obj ) {
		System.err.println("Can not calculate WP of Invokedynamic.");
		System.exit(-1);
	}
	public void accept( Breakpoint breakpoint ) {
		System.err.println("Can not calculate WP of Breakpoint.");
		System.exit(-1);
	}

	public void accept( Impdep1 impdep ) {
		System.err.println("Can not calculate WP of Impdep1.");
		System.exit(-1);
	}

	public void accept( Impdep2 impdep ) {
		System.err.println("Can not calculate WP of Impdep2.");
		System.exit(-1);
	}
	
	/**
	 * Guarded assignment rule: the successor annotation with the assignment's rhs in place of
	 * obj.gs, conjoined with the guard of the single GuardedUpdate.
	 */
	public void accept( SetInstruction obj ) {
		// Only one guarded update holding one assignment is handled. The casts below assume
		// updates holds GuardedUpdate and updateBlock holds Assignment; any other element type
		// gives ClassCastException.
		if (obj.updates.size()!=1 || ((GuardedUpdate)obj.updates.elementAt(0)).updateBlock.size()!=1)
			throw new RuntimeException("assertion error in WPCalculator.accept(SetInstruction)");
		int pc = method.body.indexOf(obj);
		OpCode opc = (OpCode)method.body.elementAt(pc+1);
		// subst's first argument replaces its second, in the same way Istore puts StackVar(0) in
		// place of a LocalVar.
		wp = opc.annotation.subst( ((Assignment)((GuardedUpdate)obj.updates.elementAt(0)).updateBlock.elementAt(0)).rhs, obj.gs );
		// The guard is conjoined, so the precondition also demands that the guard holds before the
		// instruction: guard G and successor Q give Q-with-rhs and G.
		wp = new And( wp, ((GuardedUpdate)obj.updates.elementAt(0)).guard );
	}
	
	/**
	 * Shared push-a-constant rule: StackVar(0) in the successor becomes the constant, then unshift
	 * moves the rest one shallower. For example, Iconst_3 with successor StackVar(0) ==
	 * StackVar(1) gives 3 == StackVar(0).
	 */
	private void acceptConstOpCode( Value value, OpCode opc ) {
		StackVar v=new StackVar(0);
		int pc=method.body.indexOf( opc );
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		wp=succ.annotation.subst( value , v ).unshift();
	}

	/**
	 * Push-a-local rule: StackVar(0) becomes LocalVar(n), then unshift; e.g. n=1 with successor
	 * StackVar(0) > 0 gives LocalVar(1) > 0.
	 */
	private void acceptIloadnOpCode( OpCode iload, int n ) {
		LocalVar lv=new LocalVar(n);
		StackVar v=new StackVar(0);
		int pc=method.body.indexOf(iload);
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		wp=succ.annotation.subst(lv , v ).unshift();
	}
	
	/**
	 * Pop-into-local rule: shift first, so the successor's stack references skip the popped slot.
	 * Then every LocalVar(n) is replaced by StackVar(0), the popped value; e.g. n=2 with successor
	 * LocalVar(2) == StackVar(0) gives StackVar(0) == StackVar(1).
	 */
	private void acceptIstorenOpCode( OpCode istore, int n ) {
		StackVar v=new StackVar(0);
		LocalVar lv=new LocalVar( n );
		
		int pc=method.body.indexOf(istore);
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		// The order matters: substituting before the shift would let the shift also move the
		// inserted StackVar(0) to StackVar(1).
		wp=succ.annotation.shift().subst(v, lv);
	}

	/**
	 * Same steps as acceptIloadnOpCode; annotations do not distinguish reference locals from int
	 * locals.
	 */
	private void acceptAloadnOpCode( OpCode aload, int n) {
		LocalVar lv=new LocalVar(n);
		StackVar v=new StackVar(0);
		int pc=method.body.indexOf(aload);
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		wp=succ.annotation.subst(lv, v).unshift();
	}

	/**
	 * Same steps as acceptIstorenOpCode, including shifting before the substitution.
	 */
	private void acceptAstorenOpCode( OpCode astore, int n ) {
		StackVar v=new StackVar(0);
		LocalVar lv=new LocalVar( n );
		
		int pc=method.body.indexOf(astore);
		OpCode succ=(OpCode)method.body.elementAt(pc+1);
		wp=succ.annotation.shift().subst(v, lv);
	}
	
	/**
	 * Conditional branch rule: wp = (cond => wp(target)) and (not cond => wp(fall-through)), with
	 * both annotations shifted past the popped operands. Both annotations must already be set, so
	 * the fall-through successor and the branch target must be processed before this instruction;
	 * otherwise this throws.
	 */
	private void acceptCondBranchOpCode(BranchingOpCode brOpCode, Expression cond, int popped){
		int pc=method.body.indexOf(brOpCode);
		
		int targetpc=brOpCode.getBranchTarget();	
		// The target is resolved by bytecode offset through getOpCodeAt, while the fall-through is
		// simply the next element of body.
		Expression targetAnnotation=method.getOpCodeAt(targetpc).annotation;
		OpCode opc = (OpCode)method.body.elementAt(pc+1);
		Expression fallThroughAnnotation = opc.annotation; 
		if ( (targetAnnotation!=null) && (fallThroughAnnotation!=null) ) {
			// Both outcomes see the operands already popped, so each annotation gets one shift per
			// popped slot; with 2, as for If_icmplt, a target StackVar(0) becomes StackVar(2).
			for (int i = 0; i < popped; i++) {
				targetAnnotation = targetAnnotation.shift();
				fallThroughAnnotation = fallThroughAnnotation.shift();
			}
			Expression impl1=new Implication( cond, targetAnnotation );
			// The negation wraps a deepCopy of cond, so the two implications do not hold the same
			// cond object.
			Expression impl2=new Implication( new Not(cond.deepCopy()), fallThroughAnnotation );
			// For Ifle with target annotation T and fall-through F, this gives (StackVar(0) <= 0
			// => T shifted) and (not StackVar(0) <= 0 => F shifted).
			wp=new And( impl1, impl2 );
			
		} else {
			// A missing annotation on either path throws RuntimeException rather than ending the
			// JVM.
			throw new RuntimeException("assertion error in WPCalculator.acceptCondBranchOpCode");
		}
	}
}
