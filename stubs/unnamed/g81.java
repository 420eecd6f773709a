// Stand-in: kotlin.Unit under its obfuscated name; a is UnitValue.INSTANCE.
package unnamed;

public final class g81 {
    public static final UnitValue a = UnitValue.INSTANCE;

    private g81() {
    }
}
