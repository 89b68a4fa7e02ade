/*
 * Parses a policy from a file and from a string. It checks the ghost variable, the guarded updates
 * found under a BEFORE event, and that a syntax error makes readPolicy throw.
 */
package se.kth.s3ms.syntaxtree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.util.Vector;

import org.junit.Test;

public class PolicyTest {

	@Test
	public void wormPolicyGivesItsGhostVariableAndGuardedUpdates() throws Exception {
		Policy policy = Policy.readPolicy(new FileInputStream("policies/WormPolicy.txt"));

		assertEquals(new GhostVar("haveRead"), policy.getGhostStateVar());
		Vector gus = policy.getGUsFor(EventModifier.BEFORE, "javax/microedition/rms/RecordStore.openRecordStore");
		assertEquals(1, gus.size());
		GuardedUpdate gu = (GuardedUpdate)gus.elementAt(0);
		assertEquals(new True(), gu.guard);
		assertEquals(1, gu.updateBlock.size());
		assertTrue(gu.updateBlock.elementAt(0) instanceof Assignment);
		assertEquals("haveRead = true", gu.updateBlock.elementAt(0).toString());

		GuardedUpdate second = (GuardedUpdate)policy.getGUsFor(EventModifier.BEFORE,
				"javax/microedition/io/Connector.openDataOutputStream").elementAt(0);
		assertEquals(new Equals(new Identifier("haveRead"), new False()), second.guard);
		// When an event has no guarded updates, getGUsFor returns null, not an empty Vector.
		assertNull(policy.getGUsFor(EventModifier.AFTER, "javax/microedition/io/Connector.openDataOutputStream"));
	}

	@Test(expected = Exception.class)
	public void syntaxErrorMakesReadPolicyThrow() throws Exception {
		// The unclosed parameter list makes parsing fail, and readPolicy must report that failure
		// by throwing.
		Policy.readPolicy(new ByteArrayInputStream("SCOPE Session\nBEFORE a.b(int x PERFORM true -> {}".getBytes()));
	}
}
