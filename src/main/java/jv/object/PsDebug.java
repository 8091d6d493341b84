package jv.object;

/**
* Messages and warnings of the library.
*/
public class PsDebug {
	/** Print a message to standard output. */
	public static void message(String text) {
		System.out.println(text);
	}
	/** Print a warning to standard error. */
	public static void warning(String text) {
		// Goes to standard error with a prefix, apart from messages on standard output.
		System.err.println("Warning: "+text);
	}
}
