/*
 * Runs OpcodeGenerator, then reads the generated sources from output/ under the working directory.
 * It checks that bipush, iinc's constant and sipush use signed reads, that getfield's index is
 * unsigned, and that goto_w builds its target from all its branch bytes added to the label.
 */
package test;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

public class OpcodeGeneratorTest {

	@org.junit.Test
	public void generatedSourcesReadSignedOperandsAndWholeWideOffsets() throws Exception {
		OpcodeGenerator.main(new String[0]);

		assertTrue(source("Bipush").contains("bite = is.readByte();"));
		assertTrue(source("Iinc").contains("index = is.readUnsignedByte();\n        cnst = is.readByte();"));
		assertTrue(source("Sipush").contains("bytes = is.readShort();"));
		assertTrue(source("Getfield").contains("indexbytes = is.readUnsignedShort();"));
		assertTrue(source("Goto_w").contains("return label + ((branchbytes << 16) | (branchbyte3 << 8) | branchbyte4);"));
	}

	private static String source(String className) throws Exception {
		// The file's bytes are decoded with the platform default charset.
		return new String(Files.readAllBytes(Paths.get("output", className + ".java")));
	}
}
