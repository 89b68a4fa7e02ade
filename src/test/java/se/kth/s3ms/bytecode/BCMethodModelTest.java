/*
 * Builds small method models straight from opcode bytes and checks two things: the annotations
 * placed before a policy-relevant call, and the weakest preconditions that the stack rules give.
 * Each wp case sets postconditions on the later instructions, then computes the precondition of
 * the first one.
 */
package se.kth.s3ms.bytecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.Vector;

import org.junit.Test;

import se.kth.s3ms.bytecode.consts.BCConst;
import se.kth.s3ms.bytecode.opcodes.OpCode;
import se.kth.s3ms.syntaxtree.And;
import se.kth.s3ms.syntaxtree.Equals;
import se.kth.s3ms.syntaxtree.Expression;
import se.kth.s3ms.syntaxtree.FieldVar;
import se.kth.s3ms.syntaxtree.GhostVar;
import se.kth.s3ms.syntaxtree.Implication;
import se.kth.s3ms.syntaxtree.LessEqual;
import se.kth.s3ms.syntaxtree.Not;
import se.kth.s3ms.syntaxtree.Policy;
import se.kth.s3ms.syntaxtree.SetInstruction;
import se.kth.s3ms.syntaxtree.StackVar;
import se.kth.s3ms.syntaxtree.StaticVar;
import se.kth.s3ms.syntaxtree.True;
import se.kth.s3ms.syntaxtree.Value;

public class BCMethodModelTest {

	@Test
	public void setInstructionBeforeAFirstInvokeTakesTheEntryAnnotation() throws Exception {
		BCClass bcc = new BCClass(new DataInputStream(new FileInputStream("resources/WormScore.class")));
		Policy policy = Policy.readPolicy(new FileInputStream("policies/WormPolicy.txt"));
		GhostVar gs = policy.getGhostStateVar();
		StaticVar as = AnnotationUtils.getStaticVar(bcc.constPool, "SecState.haveRead");
		// invokestatic RecordStore.openRecordStore, return
		BCMethodModel method = model(bcc.constPool, 0xb8, 0, 52, 0xb1);

		// Generation inserts a SetInstruction at position 0, which moves the invoke to position 1;
		// the SetInstruction carries ghost == static field, and the invoke carries True.
		method.generateInitialAnnotations(null, policy, gs, as);

		assertTrue(method.body.elementAt(0) instanceof SetInstruction);
		assertEquals(new Equals(gs, as), annotation(method, 0));
		assertEquals(new True(), annotation(method, 1));
	}

	@Test
	public void stackRulesDropWhatTheInstructionPops() {
		// ifle to the return at 4 pops the tested value
		BCMethodModel branch = model(null, 0x9e, 0, 4, 0x03, 0xb1);
		((OpCode)branch.body.elementAt(1)).annotation = new Equals(new StackVar(0), new Value(5));
		((OpCode)branch.body.elementAt(2)).annotation = new Equals(new StackVar(0), new Value(6));
		// ifle sits at label 0 and spans three bytes, so iconst_0 is at 3 and the return at 4.
		// When the branch is taken, the return's s0==6 becomes s1==6; when it falls through,
		// iconst_0's s0==5 becomes s1==5. Each is shifted by one because ifle pops the value it
		// tests.
		Expression cond = new LessEqual(new StackVar(0), new Value(0));
		assertEquals(new And(new Implication(cond, new Equals(new StackVar(1), new Value(6))),
				new Implication(new Not(cond), new Equals(new StackVar(1), new Value(5)))), wp(branch));

		// getfield 7 puts the value in place of the reference
		BCMethodModel get = model(null, 0xb4, 0, 7, 0xb1);
		((OpCode)get.body.elementAt(1)).annotation =
				new And(new Equals(new StackVar(0), new Value(1)), new Equals(new StackVar(1), new Value(2)));
		// getfield swaps the reference for the value without changing the stack depth, so s0 in
		// the postcondition turns into FieldVar(7) and s1 stays as it is.
		assertEquals(new And(new Equals(new FieldVar(7), new Value(1)), new Equals(new StackVar(1), new Value(2))),
				wp(get));

		// putfield 7 pops the value and the reference
		BCMethodModel put = model(null, 0xb5, 0, 7, 0xb1);
		((OpCode)put.body.elementAt(1)).annotation = new Equals(new FieldVar(7), new StackVar(0));
		// putfield pops two entries, so the field is replaced by the value on top (s0), and the
		// post s0 sits two slots lower, at s2.
		assertEquals(new Equals(new StackVar(0), new StackVar(2)), wp(put));
	}

	/**
	 * Each int is cast to a byte, so 0xb8 becomes -72. The reader then decodes that byte back to
	 * invokestatic. A null pool works only for opcodes that never look up a constant.
	 */
	private static BCMethodModel model(BCConst[] constPool, int... code) {
		byte[] bytes = new byte[code.length];
		for (int i = 0; i < code.length; i++) {
			bytes[i] = (byte)code[i];
		}
		OpCodeReader reader = new OpCodeReader(bytes);
		Vector body = new Vector();
		while (reader.hasNext()) {
			body.addElement(reader.next());
		}
		return new BCMethodModel(body, constPool);
	}

	private static Expression annotation(BCMethodModel method, int index) {
		return ((OpCode)method.body.elementAt(index)).annotation;
	}

	private static Expression wp(BCMethodModel method) {
		return new WPCalculator(method).weakestPrecondition((OpCode)method.body.elementAt(0));
	}
}
