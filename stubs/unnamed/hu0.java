// Stand-in: Compose's ScrollState under its obfuscated name; c is its interaction source. The position is
// the Android scroll view's own.
package unnamed;

public final class hu0 {
    public final md0 c = new md0();
}
