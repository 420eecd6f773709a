// Stand-in: Compose's Color.Unspecified (unspecified) and the class-init read beside it (flags).
package unnamed;

public final class ColorValues {
    public static final long unspecified = 16L;
    public static final int flags = 0;

    private ColorValues() {
    }
}
