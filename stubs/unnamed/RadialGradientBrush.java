// Stand-in: Compose's RadialGradient brush (colours, centre, radius), a plain value: nothing is drawn.
package unnamed;

import java.util.List;

public final class RadialGradientBrush implements jp0 {
    public final List colors;
    public final long center;
    public final float radius;

    public RadialGradientBrush(List colors, long center, float radius) {
        this.colors = colors;
        this.center = center;
        this.radius = radius;
    }
}
