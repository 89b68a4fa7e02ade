package se.kth.s3ms.bytecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import se.kth.s3ms.bytecode.opcodes.Dconst_0;
import se.kth.s3ms.bytecode.opcodes.Dload;
import se.kth.s3ms.bytecode.opcodes.Dmul;
import se.kth.s3ms.bytecode.opcodes.Dreturn;
import se.kth.s3ms.bytecode.opcodes.Dstore;
import se.kth.s3ms.bytecode.opcodes.OpCode;

public class OpCodeReaderTest {

	@Test
	public void decodesDoubleInstructionsWithTheirIndexAndLabels() {
		// dload 5, dstore 200, dconst_0, dmul, dreturn
		OpCodeReader reader = new OpCodeReader(new byte[] { 0x18, 5, 0x39, (byte)200, 0x0e, 0x6b, (byte)0xaf });

		OpCode load = reader.next();
		assertTrue(load instanceof Dload);
		assertEquals(5, ((Dload)load).index);
		assertEquals(0, load.label);
		OpCode store = reader.next();
		assertTrue(store instanceof Dstore);
		assertEquals(200, ((Dstore)store).index);
		assertEquals(2, store.label);
		OpCode konst = reader.next();
		assertTrue(konst instanceof Dconst_0);
		assertEquals(4, konst.label);
		OpCode mul = reader.next();
		assertTrue(mul instanceof Dmul);
		assertEquals(5, mul.label);
		OpCode ret = reader.next();
		assertTrue(ret instanceof Dreturn);
		assertEquals(6, ret.label);
		assertFalse(reader.hasNext());
	}
}
