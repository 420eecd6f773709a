// Stand-in: Compose's CircleShape and RoundedCornerShape(dp) under the names BleCards.kt and PeerRadar call
// them by.
package unnamed;

public final class Shapes {
    public static final CornerShape circle = new CornerShape(-1.0F);

    private Shapes() {
    }

    public static CornerShape circle() {
        return circle;
    }

    public static CornerShape rounded(float radius) {
        return new CornerShape(radius);
    }

    public static CornerShape roundedCorner(float radius) {
        return new CornerShape(radius);
    }
}
