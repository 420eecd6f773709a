// Stand-in: Compose's Color companion under the name the files call it by; f = Color.Transparent (ARGB 0).
package unnamed;

public final class vg {
    public static final long f = 0L;

    private vg() {
    }
}
