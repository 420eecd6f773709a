// Stand-in: Compose's RowScopeInstance under its obfuscated name.
package unnamed;

public final class ks0 {
    public static final ks0 a = new ks0();

    private ks0() {
    }
}
