// Stand-in: Compose's ScrollState under the name the files call it by; c is its interaction source. The position is
// the Android scroll view's own.
package unnamed;

public final class hu0 {
    public final md0 c = new md0();
}
