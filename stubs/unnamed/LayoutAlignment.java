// Stand-in: Compose's Arrangement and Alignment values, reduced to an Android gravity and a spacing
// between children in dp.
package unnamed;

public class LayoutAlignment implements b51, zb, HorizontalAlignment, BoxAlignment, VerticalAlignment, TypographyKey,
        LocalProvided, HorizontalArrangement, MeasurePolicyHolder, DensityHolder {
    public final int gravity;
    public final float spacing;

    public LayoutAlignment(int gravity, float spacing) {
        this.gravity = gravity;
        this.spacing = spacing;
    }
}
