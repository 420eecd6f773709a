// A holder of several library members; sampleText = the text Compose's text field measures when it is empty.
package unnamed;

public final class EntryPointUtils {
    private EntryPointUtils() {
    }

    public static String sampleText() {
        return "HHHHHHHHHH";
    }
}
