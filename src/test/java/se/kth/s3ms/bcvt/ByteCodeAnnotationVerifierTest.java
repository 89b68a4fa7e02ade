/*
 * Runs the on-device verifier on the class bytes, policy and assertion lists held in Data. Each
 * class must verify against its own list. A copy of the ScoreSender list with entry 3 set to TRUE
 * must be rejected.
 */
package se.kth.s3ms.bcvt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

import se.kth.s3ms.bytecode.BCClass;
import se.kth.s3ms.syntaxtree.Policy;

public class ByteCodeAnnotationVerifierTest {

	static final String TARGET = "SecState.haveRead";

	@Test
	public void dataClassesVerifyWithTheirListsAndFailWithAChangedLine() throws Exception {
		ByteCodeAnnotationVerifier midlet = new ByteCodeAnnotationVerifier();
		Policy policy = Policy.readPolicy(new ByteArrayInputStream(Data.policyData));

		assertTrue(midlet.verifyAnnotations(policy, read(Data.wormScoreClassData), TARGET, Data.wormScoreAssertions));
		assertTrue(midlet.verifyAnnotations(policy, read(Data.scoreSenderClassData), TARGET, Data.scoreSenderAssertions));

		// The list is cloned so the shared static array in Data stays intact for the assertions
		// that use it.
		String[] changed = (String[])Data.scoreSenderAssertions.clone();
		changed[3] = "TRUE";
		assertFalse(midlet.verifyAnnotations(policy, read(Data.scoreSenderClassData), TARGET, changed));
	}

	private static BCClass read(byte[] data) throws Exception {
		return new BCClass(new DataInputStream(new ByteArrayInputStream(data)));
	}
}
