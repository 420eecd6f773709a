// Stand-in: kotlin.Unit under its obfuscated name.
package unnamed;

public final class g81 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private g81() {
    }
}
