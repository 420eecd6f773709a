// Stand-in: Compose's RoundedCornerShape (CircleShape is 50 percent), a plain value: nothing is drawn.
package unnamed;

public final class CornerShape implements ax0, RoundedShape {
    /** The corner radius in dp, or -1 for a circle. */
    public final float radius;

    public CornerShape(float radius) {
        this.radius = radius;
    }
}
