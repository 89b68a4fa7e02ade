package se.kth.s3ms.annotations;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.Writer;
import java.util.Vector;

import se.kth.s3ms.bytecode.AnnotationUtils;
import se.kth.s3ms.bytecode.BCClass;
import se.kth.s3ms.bytecode.BCMethod;
import se.kth.s3ms.bytecode.BCMethodModel;
import se.kth.s3ms.bytecode.consts.BCConst;
import se.kth.s3ms.bytecode.opcodes.OpCode;
import se.kth.s3ms.syntaxtree.Expression;
import se.kth.s3ms.syntaxtree.GhostVar;
import se.kth.s3ms.syntaxtree.Policy;
import se.kth.s3ms.syntaxtree.StaticVar;

/**
 * Main class for the bytecode annotator.
 *
 * Class AnnotationGenerator contains a method for calculating assertions
 * for all methods of a class.
 */

public class AnnotationGenerator {

    /** File to which the course of action is logged. */
    final String LOG_FILE;

    /** File in which the final annotations are saved. */
    final String ANNOTATIONS_FILE;

    /** Writer for writing log statements to the log file. */
    Writer log;

    /** Writer for writing the final annotations to assertions file. */
    Writer annos;

    /**
     * Constructs a new AnnotationGenerator.
     * @param logFile the name of the file to which the program flow of the
     * AnnotationGenerator shall be writen, for debug purposes.
     * @param annoFile the name of the file the final annotations shall be
     * written to for offline consumption.
     */
    public AnnotationGenerator(String logFile, String annoFile)
	throws IOException {
	LOG_FILE = logFile;
	ANNOTATIONS_FILE = annoFile;
	// Both writers are opened here and are closed only at the end of generateAnnotations, so each
	// generator serves a single run.
	log = new FileWriter(logFile);
	annos = new FileWriter(annoFile);
    }

    /**
     * Generates annotations for a given class and policy file. The final
     * annotations are not returned, but written to a file, for later
     * verification.
     *
     * @param out the PrintStream to which feedback (like "processing method")
     * shall be writen. This is more verbose than the log file. To prevent
     * printing anything, pass a PrintStream() versions of /dev/null.
     * @param asId the name of the actual state variable, like
     * "SecState.haveRead".
     * @param classFile the name of the .class file to be annotated.
     * @param policyFile the name of the policy file (in prefix notation).
     * @throws Exception lots of things
     */
    public void generateAnnotations(PrintStream out, String asId,
				    String classFile, String policyFile)
	throws Exception {
	out.println("READING CLASS AND POLICY FILES");
	out.println("==============================\n");
        
	// Read demo class
	out.println("Class file: " + classFile);
	// The class is fully parsed before the stream is closed; BCClass reads everything in its
	// constructor.
	DataInputStream dis = new DataInputStream(new FileInputStream(classFile));
	BCClass bcc = new BCClass(dis);
	dis.close();
	bcc.printClassInfo();

	// Read policy
	out.println("Policy file: " + policyFile + "\n");
	InputStream is = new FileInputStream(policyFile);
	Policy policy = Policy.readPolicy(is);
	is.close();
	GhostVar gs = policy.getGhostStateVar();
	out.println("Identified ghost  state variable: " + gs);

	// Identify actual state variable field
	StaticVar as = AnnotationUtils.getStaticVar(bcc.constPool, asId);
	if (as == null) {
	    out.println("COULD NOT IDENTIFY ACTUAL STATE VARIABLE.");
	    // Thrown, not exited, so that a caller such as the wizard stays open; the writers close.
	    log.close();
	    annos.close();
	    throw new Exception("Could not identify actual state variable " + asId);
	}
	out.println("Identified actual state variable: " + as + "\n\n");

	// annotate all methods
	try {
	    annotateAllMethods(out, policy, bcc, gs, as);
	} finally {
	    // clean up, also when annotating fails
	    log.close();
	    // Closing flushes the FileWriters; without it the annotation file can be left incomplete.
	    annos.close();
	}

	// give a short report
	out.println("\nFinal annotations saved in " + ANNOTATIONS_FILE);
	out.println("Course of actions logged in " + LOG_FILE);
	// Prints a shell command for rendering the log; the backslashes are Java escapes.
	out.println("latex \\\\nonstopmode\\\\input annotation_output.tex && xdvi annotation_output.dvi");
    }

    /**
     * Helper method for generateAnnotations(). Processes all methods in
     * the class and generates + saves annotations for them all.
     *
     * @param out the PrintStream to which feedback shall be printed.
     * @param policy the UCON policy
     * @param bcc the bytecode class
     * @param as the actual state variable
     * @param gs the ghost state variable
     *
     */
    private void annotateAllMethods(PrintStream out, Policy policy,
				    BCClass bcc, GhostVar gs, StaticVar as)
	throws IOException {
	out.println("GENERATING ASSERTIONS");
	out.println("=====================");

        BCConst[] constPool = bcc.constPool;
        for (BCMethod m : bcc.methods) {
            // Process method; abstract and native methods have no code to annotate
            if (m.getCodeAttribute() == null) continue;
            String name = constPool[m.nameIndex].infoToString();
            out.println("\n*** Processing method: " + name + " ***\n");
            // A copy of the opcode list is taken, so annotating the model leaves the parsed
            // method's list untouched.
            Vector<OpCode> body = new Vector<OpCode>(m.getCodeAttribute().
						     opCodes);
            BCMethodModel methodModel = new BCMethodModel(body, constPool);
            methodModel.generateInitialAnnotations(out, policy, gs, as);
            // A method that does not stabilize is reported, but its annotations are still saved
            // and processing goes on.
            if (!methodModel.stabilizeAnnotations(out, log, name,
						 new Expression[] { gs, as })) {
		out.println("DID NOT STABILIZE. EXITING.");
	    }
	    out.println("Saving annotations to file.");
	    // The file format is a header line per method followed by one exported annotation per
	    // opcode in body order; AnnotationVerifier reads it back by this exact header and count.
	    annos.write("ANNOTATIONS FOR " + name + "\n");
	    for (int i = 0; i < methodModel.body.size(); i++) {
		OpCode oc = (OpCode)methodModel.body.get(i);
		annos.write(oc.annotation.export()+"\n");
	    }
	}
    }
	
}
