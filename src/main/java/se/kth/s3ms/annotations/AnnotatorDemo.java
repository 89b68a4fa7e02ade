package se.kth.s3ms.annotations;

/**
 * This class demonstrates how the annotator can be used to generate initial
 * and final annotations for a certain class, using a policy file.
 */
public class AnnotatorDemo {

    /** main method, needed for externally calling the demo */
    public static void main(String[] args) {
	// Any failure in generation is caught here and printed with its stack trace.
	try {
	    new AnnotatorDemo();
	} catch (Exception ioe) {
	    System.err.println("Exception caught.");
	    ioe.printStackTrace();
	}
    }

    /**
     * All work happens in the constructor; the paths are relative to the working directory.
     */
    AnnotatorDemo() throws Exception {
	// initialize annotation generator
	AnnotationGenerator ag = new AnnotationGenerator("output/annotation_output/log.tex",
							 "output/annotation_output/annotations.txt");
	// do the actual work
	ag.generateAnnotations(System.out, "SecState.haveRead",
			       "resources/WormScore.class",
			       "policies/WormPolicy.txt");
    }
}
