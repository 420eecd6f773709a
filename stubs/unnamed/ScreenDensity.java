// Stand-in: Compose's Density: px per dp (1 unless an implementation knows the screen's) and the
// conversions PeerRadar makes.
package unnamed;

public interface ScreenDensity {
    default float getDensity() {
        return 1.0F;
    }

    default float toDp(int px) {
        return px / getDensity();
    }

    default float toPx(float dp) {
        return dp * getDensity();
    }
}
