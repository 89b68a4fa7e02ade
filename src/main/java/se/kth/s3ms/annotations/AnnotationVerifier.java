package se.kth.s3ms.annotations;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import se.kth.s3ms.bytecode.AnnotationUtils;
import se.kth.s3ms.bytecode.BCClass;
import se.kth.s3ms.bytecode.BCMethod;
import se.kth.s3ms.bytecode.BCMethodModel;
import se.kth.s3ms.bytecode.WPCalculator;
import se.kth.s3ms.bytecode.opcodes.OpCode;
import se.kth.s3ms.parsing.PrefixExpReader;
import se.kth.s3ms.syntaxtree.Expression;
import se.kth.s3ms.syntaxtree.GhostVar;
import se.kth.s3ms.syntaxtree.Policy;
import se.kth.s3ms.syntaxtree.StaticVar;

/**
 * This class verifies the correctness of a number of generated
 * annotations. 
 */
public class AnnotationVerifier {

    /**
     * Verifies whether a given set of annotations is correct.
     *
     * @param policy the UCON policy
     * @param bcc the annotated bytecode class
     * @param asField the name of the actual state variable, e.g.
     * "SecState.haveRead".
     * @param assertionsFile the file that contains the assertions
     * for the class-under-test. These are vital for loops. Assumed
     * to be ordered by method.
     * @return true if the verification of the assertions was
     * ok, false otherwise.
     */
    public boolean verifyAnnotations(Policy policy, BCClass bcc,
				     String asField, String assertionsFile)
	throws IOException {
	// Returns false on the first mismatch per method but keeps checking the remaining methods.
	GhostVar gs = policy.getGhostStateVar();
	StaticVar as = AnnotationUtils.getStaticVar(bcc.constPool, asField);
	boolean verificationOk = true;
	// One reader for all methods: the headers are read in method order, so each overload finds
	// its own header, not the first one with its name.
	BufferedReader br = new BufferedReader(new FileReader(assertionsFile));
	try {
	    for (BCMethod m : bcc.methods) {
		if (m.getCodeAttribute() == null) continue;
		String name = bcc.constPool[m.nameIndex].infoToString();
		System.out.println("\n*** Processing method: " + name + " ***\n");
		Vector<OpCode> body = new Vector<OpCode>(m.getCodeAttribute().
							 opCodes);
		BCMethodModel methodModel = new BCMethodModel(body, bcc.constPool);
		methodModel.generateInitialAnnotations(System.out, policy, gs, as);

		// obtain assertions and insert them into the body
		// If the header is absent, readLine returns null at end of file and this throws
		// NullPointerException.
		while (!br.readLine().equals("ANNOTATIONS FOR " + name)) {}
		// name of method found, now read all assertions
		for (int k = 0; k < methodModel.body.size(); k++) {
		    OpCode oc = (OpCode)methodModel.body.get(k);
		    oc.annotation = new PrefixExpReader(br.readLine()).getExpression();
		}

		// now do the actual verification
		WPCalculator wpc = new WPCalculator(methodModel);
		boolean methodOk = true;
		// The first and last positions are skipped; only inner annotations are recomputed and
		// compared.
		for (int pos = 1; pos < methodModel.body.size() - 1; pos++) {
		    OpCode oc = (OpCode)methodModel.body.get(pos);
		    // The given annotation is copied before the weakest precondition is computed, so the
		    // comparison uses the value as read from the file.
		    Expression givenAnno = oc.annotation.deepCopy();
		    Expression myAnno = wpc.weakestPrecondition(oc);
		    myAnno = myAnno.simplify();
		    // Simplification, widening over the ghost and actual state variables, and simplification
		    // again must follow the same steps as generation, or equal annotations can compare
		    // unequal.
		    myAnno = myAnno.specialWidening(new Expression[] { gs, as });
		    myAnno = myAnno.simplify();
		    if (!myAnno.equals(givenAnno)) {
			// verification of assertion failed
			System.err.println("Verification failed (label " + oc.label + ")");
			System.err.println("myAnno:    " + myAnno);
			System.err.println("givenAnno: " + givenAnno);
			verificationOk = false;
			methodOk = false;
			break;
		    }
		}
		if (methodOk)
		    System.out.println("VERIFICATION OF " + name + " OK.");
	    }
	} finally {
	    br.close();
	}
	return verificationOk;
    }

    // ***************************************************************************
    // testcode
    // ***************************************************************************

    public static void main(String... args) throws Exception {
	// Uses fixed relative paths, so it must be run from the project root.
	Policy p = Policy.readPolicy(new FileInputStream("policies/WormPolicy.txt"));
	String as = "SecState.haveRead";
	BCClass c = new BCClass(new DataInputStream(new FileInputStream("resources/WormScore.class")));
	String af = "resources/WormScore_annotations.txt";
	if (new AnnotationVerifier().verifyAnnotations(p, c, as, af))
	    System.out.println("\nVERIFICATION OF CLASS OK");
	else
	    System.out.println("\nVERIFICATION OF CLASS FAILED");
    }


}
