package se.kth.s3ms.annotations;

/**
 * Class whose file AnnotationsTest annotates and verifies: two methods share a name, one has no
 * code.
 */
abstract class Overloads {
	static boolean haveRead;

	abstract void run();

	static void set() {
		haveRead = true;
	}

	/**
	 * This assigns only its parameter, never haveRead, so its annotations must differ from those
	 * of set().
	 */
	static void set(int x) {
		x = 1;
		x = 2;
	}
}
