import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plain stand-in for the policy inliner: "Main [-verbose] policy class-file...", run in its own
 * folder, writes each named class unchanged to inlined/ at the same relative path, and
 * SecState.class, which holds the security state, to inlined/classfiles/. Rewriting the classes
 * to enforce the policy, as the real inliner does, is not done.
 */
public class Main {

    public static void main(String[] args) throws IOException {
        int first = args.length > 0 && args[0].equals("-verbose") ? 1 : 0;
        boolean verbose = first == 1;
        for (int i = first + 1; i < args.length; i++) {
            copy(new FileInputStream(args[i]), new File("inlined", args[i]), verbose);
        }
        copy(Main.class.getResourceAsStream("/SecState.class"),
                new File("inlined/classfiles/SecState.class"), verbose);
    }

    private static void copy(InputStream in, File target, boolean verbose) throws IOException {
        if (verbose) {
            System.out.println("Writing " + target);
        }
        target.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(target);
        byte[] buf = new byte[4096];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }
}
