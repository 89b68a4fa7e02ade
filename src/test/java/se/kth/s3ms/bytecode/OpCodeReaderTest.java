/*
 * Feeds hand-built byte arrays to OpCodeReader and checks the opcode class, operands and label of
 * each decoded instruction. A label is the instruction's byte offset, so every check also confirms
 * how many bytes the previous instruction consumed, including switch padding and wide forms.
 */
package se.kth.s3ms.bytecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import se.kth.s3ms.bytecode.opcodes.Bipush;
import se.kth.s3ms.bytecode.opcodes.Dconst_0;
import se.kth.s3ms.bytecode.opcodes.Dload;
import se.kth.s3ms.bytecode.opcodes.Dmul;
import se.kth.s3ms.bytecode.opcodes.Dreturn;
import se.kth.s3ms.bytecode.opcodes.Dstore;
import se.kth.s3ms.bytecode.opcodes.Invokedynamic;
import se.kth.s3ms.bytecode.opcodes.Lookupswitch;
import se.kth.s3ms.bytecode.opcodes.OpCode;
import se.kth.s3ms.bytecode.opcodes.Return;
import se.kth.s3ms.bytecode.opcodes.Sipush;
import se.kth.s3ms.bytecode.opcodes.Tableswitch;
import se.kth.s3ms.bytecode.opcodes.Wide;

public class OpCodeReaderTest {

	@Test
	public void decodesDoubleInstructionsWithTheirIndexAndLabels() {
		// dload 5, dstore 200, dconst_0, dmul, dreturn
		OpCodeReader reader = new OpCodeReader(new byte[] { 0x18, 5, 0x39, (byte)200, 0x0e, 0x6b, (byte)0xaf });

		OpCode load = reader.next();
		assertTrue(load instanceof Dload);
		assertEquals(5, ((Dload)load).index);
		// dload takes 2 bytes, so the labels run 0, 2, 4 (dstore, 2 bytes), 5 and 6.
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

	@Test
	public void decodesSwitchesWideInvokedynamicAndNegativePushes() {
		OpCodeReader reader = new OpCodeReader(new byte[] {
				0x10, -1, // 0: bipush -1
				0x11, -1, -2, // 2: sipush -2
				(byte)0xaa, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 2, // 5: tableswitch 0..1
				(byte)0xab, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 7, 0, 0, 0, 0, // 28: lookupswitch, 1 pair
				(byte)0xc4, (byte)0x84, 0, 5, -1, -1, // 48: wide iinc 5 -1
				(byte)0xc4, 0x15, 1, 0, // 54: wide iload 256
				(byte)0xba, 0, 7, 0, 0, // 58: invokedynamic 7
				(byte)0xb1 }); // 63: return

		// bipush reads -1 as a signed byte, and sipush reads the bytes -1, -2 (0xFFFE) as the
		// signed short -2.
		assertEquals(-1, ((Bipush)reader.next()).bite);
		assertEquals(-2, ((Sipush)reader.next()).bytes);
		Tableswitch table = (Tableswitch)reader.next();
		assertEquals(5, table.label);
		// At label 5 the padding is 3 - 5 % 4 = 2 bytes. Then come default, low=0, high=1 and two
		// offsets, so words has 5 entries, and the second offset, 2, is words[4]. The switch ends
		// at 5 + 1 + 2 + 20 = 28.
		assertEquals(2, table.words[4]);
		Lookupswitch lookup = (Lookupswitch)reader.next();
		assertEquals(28, lookup.label);
		// At label 28 the padding is 3 bytes. Then come default, npairs=1, and one match/offset
		// pair, so the match 7 is words[2]. The switch ends at 28 + 1 + 3 + 16 = 48.
		assertEquals(7, lookup.words[2]);
		Wide iinc = (Wide)reader.next();
		assertEquals(48, iinc.label);
		// wide iinc takes 6 bytes and reads -1,-1 as a signed constant of -1. wide iload takes 4
		// bytes and reads 1,0 as the index 256.
		assertEquals(-1, iinc.constbytes);
		Wide iload = (Wide)reader.next();
		assertEquals(54, iload.label);
		assertEquals(256, iload.indexbytes);
		assertEquals(58, ((Invokedynamic)reader.next()).label);
		assertEquals(63, ((Return)reader.next()).label);
		assertFalse(reader.hasNext());
	}
}
