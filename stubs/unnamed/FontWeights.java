// Stand-in: Compose's FontWeight constants under the name EventLogLambda calls them by.
package unnamed;

public final class FontWeights {
    public static final FontWeight MEDIUM = FontWeight.MEDIUM;
    public static final FontWeight bold = FontWeight.BOLD;

    private FontWeights() {
    }
}
