// Stand-in: Compose's FontWeight constants under the holder the files call them by: h = SemiBold, i = ExtraBold.
package unnamed;

public final class ux {
    public static final FontWeight h = FontWeight.SEMI_BOLD;
    public static final FontWeight i = new FontWeight(800);

    private ux() {
    }
}
