/*
 * Runs the annotation generator and verifier on a class file and policy read from disk. The
 * generator must reproduce the shipped annotation list and report stabilization, and it must throw
 * when given an unknown state field. The verifier must accept the shipped list and reject a copy
 * with one line flipped. Two overloads plus an abstract method must survive generation followed by
 * verification. Each test writes its log and annotations into a TemporaryFolder, so runs do not
 * share output files.
 */
package se.kth.s3ms.annotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import se.kth.s3ms.bytecode.BCClass;
import se.kth.s3ms.syntaxtree.Policy;

public class AnnotationsTest {

	/**
	 * These paths resolve against the working directory, so the tests must run from a directory
	 * that holds resources/ and policies/.
	 */
	static final String CLASS_FILE = "resources/WormScore.class";
	static final String POLICY_FILE = "policies/WormPolicy.txt";
	static final String ANNOTATIONS_FILE = "resources/WormScore_annotations.txt";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void generatorWritesTheShippedAnnotations() throws Exception {
		File log = tmp.newFile("log.tex");
		File annotations = tmp.newFile("annotations.txt");
		AnnotationGenerator generator = new AnnotationGenerator(log.getPath(), annotations.getPath());
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		// The console stream is captured only to look for the stabilization message; the
		// annotations themselves go to the temporary file.
		generator.generateAnnotations(new PrintStream(out), "SecState.haveRead", CLASS_FILE, POLICY_FILE);

		// Whole files are compared line by line, so a reordered, missing or extra line fails.
		assertEquals(lines(ANNOTATIONS_FILE), lines(annotations.getPath()));
		assertTrue(out.toString().contains("Algorithm stabilized"));
	}

	@Test
	public void generatorThrowsOnAnUnknownStateFieldInsteadOfExiting() throws Exception {
		AnnotationGenerator generator = new AnnotationGenerator(tmp.newFile("log.tex").getPath(),
				tmp.newFile("annotations.txt").getPath());
		// An unknown field has to come back as a thrown exception whose message names that field.
		Exception e = assertThrows(Exception.class, () -> generator.generateAnnotations(
				new PrintStream(new ByteArrayOutputStream()), "SecState.noSuchField", CLASS_FILE, POLICY_FILE));
		assertTrue(e.getMessage().contains("SecState.noSuchField"));
	}

	@Test
	public void verifierAcceptsTheShippedAnnotationsAndRejectsAChangedLine() throws Exception {
		assertTrue(verify(ANNOTATIONS_FILE));

		List<String> changed = lines(ANNOTATIONS_FILE);
		int index = changed.indexOf("ANNOTATIONS FOR getHighScore") + 3;
		changed.set(index, "TRUE".equals(changed.get(index)) ? "FALSE" : "TRUE");
		File copy = tmp.newFile("changed.txt");
		Files.write(copy.toPath(), changed);
		assertFalse(verify(copy.getPath()));
	}

	@Test
	public void overloadsAreVerifiedAgainstTheirOwnAnnotationsAndAbstractMethodsSkipped() throws Exception {
		// This reads the compiled test class, and the field uses the slash-separated internal
		// class name rather than the dotted form used for SecState.
		String classFile = "target/test-classes/se/kth/s3ms/annotations/Overloads.class";
		String field = "se/kth/s3ms/annotations/Overloads.haveRead";
		File annotations = tmp.newFile("annotations.txt");
		new AnnotationGenerator(tmp.newFile("log.tex").getPath(), annotations.getPath())
				.generateAnnotations(new PrintStream(new ByteArrayOutputStream()), field, classFile, POLICY_FILE);

		Policy policy = Policy.readPolicy(new FileInputStream(POLICY_FILE));
		BCClass bcc = new BCClass(new DataInputStream(new FileInputStream(classFile)));
		assertTrue(new AnnotationVerifier().verifyAnnotations(policy, bcc, field, annotations.getPath()));
	}

	private static boolean verify(String annotationsFile) throws Exception {
		Policy policy = Policy.readPolicy(new FileInputStream(POLICY_FILE));
		BCClass bcc = new BCClass(new DataInputStream(new FileInputStream(CLASS_FILE)));
		return new AnnotationVerifier().verifyAnnotations(policy, bcc, "SecState.haveRead", annotationsFile);
	}

	private static List<String> lines(String file) throws Exception {
		return Files.readAllLines(new File(file).toPath());
	}
}
