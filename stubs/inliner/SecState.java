/**
 * Security state that the stand-in inliner (Main) writes beside the classes it hands on.
 */
public class SecState {
    public static boolean haveRead;
}
