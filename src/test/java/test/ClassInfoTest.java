/*
 * Captures System.out while Test.main runs and restores it in finally, even if main throws. It
 * then checks that the dump shows the magic number, a method named main, and instruction sequences
 * printed with their constant-pool indices.
 */
package test;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ClassInfoTest {

	@org.junit.Test
	public void mainPrintsTheStructureOfItsOwnClassFile() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		try {
			Test.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		String printed = out.toString();
		assertTrue(printed.contains("magic:\t\tcafebabe"));
		assertTrue(printed.contains("\tmain\n"));
		assertTrue(printed.contains("\t\t\tldc2_w 7\n\t\t\tputstatic 9\n"));
		assertTrue(printed.contains("\t\t\tinvokevirtual 35\n\t\t\treturn\n"));
	}
}
