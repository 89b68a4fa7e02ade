/*
 * Declares the double-dispatch contract for walking decoded JVM bytecode. There is one accept
 * overload for each instruction class in the opcodes package, plus one for SetInstruction from the
 * syntax tree package. Java picks an overload from the argument's compile-time type, so a call
 * such as visitor.accept(this), made inside a concrete instruction class, reaches that class's own
 * overload with no casts or instanceof chains. No method has a default body, so each implementer
 * must handle every instruction, and adding an opcode class means adding an overload here and a
 * method in every implementer. All methods return void, so any result has to build up in the
 * implementer's own fields.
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
import se.kth.s3ms.syntaxtree.SetInstruction;

/**
 * The overload is fixed at compile time from the declared type of the argument, not from its
 * runtime class, so callers must hold the concrete instruction type when they call accept.
 */
public interface OpCodeVisitor {
	
	/**
	 * In the JVM, aaload pops an index and an array reference and pushes the element; a null array
	 * raises NullPointerException and an index outside 0..length-1 raises
	 * ArrayIndexOutOfBoundsException, and a visitor that models execution has to mirror both.
	 */
	public void accept(Aaload instruction);
	public void accept(Aastore instruction);
	public void accept(Aconst_null instruction);
	/**
	 * In the JVM format, the local-variable index operand is one unsigned byte, 0 to 255, or two
	 * bytes, 0 to 65535, when a wide prefix comes first.
	 */
	public void accept(Aload instruction);
	/**
	 * This has the same effect as aload with index 0, but it is encoded as a single byte with no
	 * operand; the _1 to _3 variants likewise fix the slot. In an instance method, slot 0 holds
	 * this.
	 */
	public void accept(Aload_0 instruction);
	public void accept(Aload_1 instruction);
	public void accept(Aload_2 instruction);
	public void accept(Aload_3 instruction);
	public void accept(Anewarray instruction);
	public void accept(Areturn instruction);
	public void accept(Arraylength instruction);
	public void accept(Astore instruction);
	public void accept(Astore_0 instruction);
	public void accept(Astore_1 instruction);
	public void accept(Astore_2 instruction);
	public void accept(Astore_3 instruction);
	public void accept(Athrow instruction);

	public void accept(Baload instruction);
	public void accept(Bastore instruction);
	/**
	 * Bipush sign-extends its one operand byte, so the pushed int lies in -128..127; an operand
	 * byte of 200 read unsigned pushes -56.
	 */
	public void accept(Bipush instruction);
	
	public void accept(Caload instruction);
	public void accept(Castore instruction);
	/**
	 * Checkcast lets null through unchanged, while instanceof pushes 0 for null, so the two cannot
	 * share one null rule.
	 */
	public void accept(Checkcast instruction);
		
	public void accept(D2f d2f);
	/**
	 * D2i maps NaN to 0 and clamps values beyond the int range to Integer.MIN_VALUE or
	 * Integer.MAX_VALUE, for example 1e10 becomes 2147483647.
	 */
	public void accept(D2i d2i);
	public void accept(D2l d2l);
	public void accept(Dadd dadd);
	public void accept(Daload daload);
	public void accept(Dastore dastore);
	/**
	 * Dcmpg and dcmpl push -1, 0 or 1 for less, equal or greater, and differ only when an operand
	 * is NaN: dcmpg then pushes 1 and dcmpl pushes -1.
	 */
	public void accept(Dcmpg dcmpg);
	public void accept(Dcmpl dcmpl);
	public void accept(Dconst_0 dconst_0);
	public void accept(Dconst_1 dconst_1);
	public void accept(Ddiv ddiv);
	public void accept(Dload dload);
	/**
	 * A double or long takes two local slots, so dload_1 reads slots 1 and 2, and the next free
	 * slot after it is 3.
	 */
	public void accept(Dload_0 dload_0);
	public void accept(Dload_1 dload_1);
	public void accept(Dload_2 dload_2);
	public void accept(Dload_3 dload_3);
	public void accept(Dmul dmul);
	public void accept(Dneg dneg);
	public void accept(Drem drem);
	public void accept(Dreturn dreturn);
	public void accept(Dstore dstore);
	public void accept(Dstore_0 dstore_0);
	public void accept(Dstore_1 dstore_1);
	public void accept(Dstore_2 dstore_2);
	public void accept(Dstore_3 dstore_3);
	public void accept(Dsub dsub);
	/**
	 * The dup family works on stack slots, not values: dup2 copies either two int-sized values or
	 * one long or double, which matters for any visitor that tracks stack types.
	 */
	public void accept(Dup dup);
	public void accept(Dup_x1 dup_x1);
	public void accept(Dup_x2 dup_x2);
	public void accept(Dup2 dup2);
	public void accept(Dup2_x1 dup2_x1);
	public void accept(Dup2_x2 dup2_x2);

	public void accept(F2d f2d);
	public void accept(F2i f2i);
	public void accept(F2l f2l);
	public void accept(Fadd fadd);
	public void accept(Faload faload);
	public void accept(Fastore fastore);
	/**
	 * Fcmpg and fcmpl follow the same NaN rule as the double compares: g yields 1 and l yields -1
	 * on NaN.
	 */
	public void accept(Fcmpg fcmpg);
	public void accept(Fcmpl fcmpl);
	public void accept(Fconst_0 fconst_0);
	public void accept(Fconst_1 fconst_1);
	public void accept(Fconst_2 fconst_2);
	public void accept(Fdiv fdiv);
	public void accept(Fload fload);
	public void accept(Fload_0 fload_0);
	public void accept(Fload_1 fload_1);
	public void accept(Fload_2 fload_2);
	public void accept(Fload_3 fload_3);
	public void accept(Fmul fmul);
	public void accept(Fneg fneg);
	public void accept(Frem frem);
	public void accept(Freturn freturn);
	public void accept(Fstore fstore);
	public void accept(Fstore_0 fstore_0);
	public void accept(Fstore_1 fstore_1);
	public void accept(Fstore_2 fstore_2);
	public void accept(Fstore_3 fstore_3);
	public void accept(Fsub fsub);

	public void accept(Getfield getfield);
	public void accept(Getstatic getstatic);
	/**
	 * Goto carries a signed 16-bit offset measured from the goto's own address, so targets lie
	 * within -32768..32767 bytes; goto_w carries a 4-byte offset for longer jumps.
	 */
	public void accept(Goto _goto);
	public void accept(Goto_w goto_w);
		
	/**
	 * I2b keeps the low 8 bits and sign-extends, so 200 becomes -56; i2c zero-extends 16 bits, and
	 * i2s sign-extends 16 bits.
	 */
	public void accept(I2b i2b);
	public void accept(I2c i2c);
	public void accept(I2d i2d);
	public void accept(I2f i2f);
	public void accept(I2l i2l);
	public void accept(I2s i2s);
	public void accept(Iadd iadd);
	public void accept(Iaload iaload);
	public void accept(Iand iand);
	public void accept(Iastore iastore);
	/**
	 * Iconst_m1 pushes -1; the other iconst forms push 0 to 5 with no operand bytes.
	 */
	public void accept(Iconst_m1 iconst_m1);
	public void accept(Iconst_0 iconst_0);
	public void accept(Iconst_1 iconst_1);
	public void accept(Iconst_2 iconst_2);
	public void accept(Iconst_3 iconst_3);
	public void accept(Iconst_4 iconst_4);
	public void accept(Iconst_5 iconst_5);
	/**
	 * Idiv throws ArithmeticException on a zero divisor, and Integer.MIN_VALUE divided by -1
	 * overflows back to Integer.MIN_VALUE with no exception.
	 */
	public void accept(Idiv idiv);
	/**
	 * The if_acmp forms compare reference identity, not equals, and the if_icmp forms compare two
	 * popped ints; all of them take a signed 16-bit branch offset.
	 */
	public void accept(If_acmpeq if_acmpeq);
	public void accept(If_acmpne if_acmpne);
	public void accept(If_icmpeq if_icmpeq);
	public void accept(If_icmpne if_icmpne);
	public void accept(If_icmplt if_icmplt);
	public void accept(If_icmpge if_icmpge);
	public void accept(If_icmpgt if_icmpgt);
	public void accept(If_icmple if_icmple);
	public void accept(Ifeq ifeq);
	public void accept(Ifne ifne);	
	public void accept(Iflt iflt);
	public void accept(Ifge ifge);
	public void accept(Ifgt ifgt);
	public void accept(Ifle ifle);
	/**
	 * Ifnonnull and ifnull pop one reference and branch on whether it is null.
	 */
	public void accept(Ifnonnull ifnonnull);
	public void accept(Ifnull ifnull);
	/**
	 * Iinc changes a local by a signed byte constant with no stack effect; under wide, both the
	 * index and the constant grow to 16 bits, so the constant range becomes -32768..32767.
	 */
	public void accept(Iinc iinc);
	public void accept(Iload iload);
	public void accept(Iload_0 iload_0);
	public void accept(Iload_1 iload_1);
	public void accept(Iload_2 iload_2);
	public void accept(Iload_3 iload_3);
	public void accept(Imul imul);
	public void accept(Ineg ineg);
	public void accept(Instanceof _instanceof);
	/**
	 * In the class file, invokedynamic is followed by a two-byte constant-pool index and two bytes
	 * that must be zero, five bytes in all.
	 */
	public void accept(Invokedynamic invokedynamic);
	/**
	 * Invokeinterface carries an index, an argument-count byte and a zero byte, also five bytes in
	 * all, unlike the three-byte invokevirtual, invokespecial and invokestatic.
	 */
	public void accept(Invokeinterface invokeinterface);
	public void accept(Invokespecial invokespecial);
	public void accept(Invokestatic invokestatic);
	public void accept(Invokevirtual invokevirtual);
	public void accept(Ior ior);
	public void accept(Irem irem);
	public void accept(Ireturn ireturn);
	/**
	 * Int shifts use only the low 5 bits of the count, so 1 shifted left by 33 gives 2.
	 */
	public void accept(Ishl ishl);
	public void accept(Ishr ishr);
	public void accept(Istore istore);
	public void accept(Istore_0 istore_0);
	public void accept(Istore_1 istore_1);
	public void accept(Istore_2 istore_2);
	public void accept(Istore_3 istore_3);
	public void accept(Isub isub);
	/**
	 * Iushr fills with zeros where ishr copies the sign bit: -8 shifted right by 1 gives
	 * 2147483644 unsigned but -4 signed.
	 */
	public void accept(Iushr iushr);
	public void accept(Ixor ixor);
	
	/**
	 * Jsr pushes a return address that a later ret reads back from a local; newer class file
	 * versions forbid both, so such code comes only from older class files.
	 */
	public void accept(Jsr jsr);
	public void accept(Jsr_w jsr_w);
	
	public void accept(L2d l2d);
	public void accept(L2f l2f);
	public void accept(L2i l2i);
	public void accept(Ladd ladd);
	public void accept(Laload laload);
	public void accept(Land land);
	public void accept(Lastore lastore);
	public void accept(Lcmp lcmp);	
	public void accept(Lconst_0 lconst_0);
	public void accept(Lconst_1 lconst_1);
	/**
	 * Ldc indexes the constant pool with one byte, so entries 1..255; ldc_w uses two bytes, and
	 * ldc2_w is the form for long and double constants.
	 */
	public void accept(Ldc ldc);
	public void accept(Ldc_w ldc_w);
	public void accept(Ldc2_w ldc2_w);
	public void accept(Ldiv ldiv);
	public void accept(Lload lload);
	public void accept(Lload_0 lload_0);
	public void accept(Lload_1 lload_1);
	public void accept(Lload_2 lload_2);
	public void accept(Lload_3 lload_3);
	public void accept(Lmul lmul);
	public void accept(Lneg lneg);
	/**
	 * Lookupswitch pads with 0 to 3 bytes so its operands start at a multiple of 4 from the start
	 * of the code, so its length depends on where it sits; its match keys are sorted ascending.
	 */
	public void accept(Lookupswitch lookupswitch);
	public void accept(Lor lor);
	public void accept(Lrem lrem);
	public void accept(Lreturn lreturn);
	/**
	 * Long shifts use the low 6 bits of the int count, so a count of 65 acts as 1.
	 */
	public void accept(Lshl lshl);
	public void accept(Lshr lshr);
	public void accept(Lstore lstore);
	public void accept(Lstore_0 lstore_0);
	public void accept(Lstore_1 lstore_1);
	public void accept(Lstore_2 lstore_2);
	public void accept(Lstore_3 lstore_3);
	public void accept(Lsub lsub);
	public void accept(Lushr lushr);
	public void accept(Lxor lxor);
	
	/**
	 * A thread may enter one monitor several times, and each monitorenter must be matched by a
	 * monitorexit on the same object.
	 */
	public void accept(Monitorenter monitorenter);
	public void accept(Monitorexit monitorexit);
	/**
	 * Multianewarray carries a class index and a dimension-count byte of at least 1, and it pops
	 * that many int sizes.
	 */
	public void accept(Multianewarray multianewarray);
	
	public void accept(New _new);
	/**
	 * Newarray builds a primitive array chosen by its one-byte type code; reference arrays use
	 * anewarray instead.
	 */
	public void accept(Newarray newarray);
	public void accept(Nop nop);
		
	public void accept(Pop pop);
	public void accept(Pop2 pop2);
	public void accept(Putfield putfield);
	public void accept(Putstatic putstatic);

	/**
	 * Ret reads the return address from a local whose index is one byte, or two bytes under wide.
	 */
	public void accept(Ret ret);
	public void accept(Return _return);

	public void accept(Saload saload);
	public void accept(Sastore sastore);
	/**
	 * Sipush sign-extends two operand bytes, so it pushes values in -32768..32767.
	 */
	public void accept(Sipush sipush);
	public void accept(Swap swap);
	/**
	 * Tableswitch holds low and high bounds and high - low + 1 jump offsets, so low 3 and high 5
	 * give 3 offsets; it uses the same 4-byte alignment padding as lookupswitch.
	 */
	public void accept(Tableswitch tableswitch);
	/**
	 * Wide has no effect of its own in the JVM; it widens the operands of the instruction that
	 * follows it.
	 */
	public void accept(Wide wide);
	
	
	/**
	 * The JVM specification reserves breakpoint, impdep1 and impdep2 for debuggers and
	 * implementation use, and they must not appear in a valid class file.
	 */
	public void accept(Breakpoint breakpoint);
	public void accept(Impdep1 impdep1);
	public void accept(Impdep2 impdep2);
	//this is not an actual JVM instruction
	public void accept(SetInstruction wrapper);
	
}
