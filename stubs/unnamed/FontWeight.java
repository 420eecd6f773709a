// Stand-in: Compose's FontWeight; ComposeHostView sets bold text from 600 up.
package unnamed;

public final class FontWeight implements TextWeight {
    public static final FontWeight NORMAL = new FontWeight(400);
    public static final FontWeight MEDIUM = new FontWeight(500);
    public static final FontWeight SEMI_BOLD = new FontWeight(600);
    public static final FontWeight BOLD = new FontWeight(700);

    public final int weight;

    /**
     * Any int is accepted, while Compose rejects weights outside 1..1000.
     */
    public FontWeight(int weight) {
        this.weight = weight;
    }
}
