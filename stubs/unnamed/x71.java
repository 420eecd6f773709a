// Stand-in: material3's Typography, reduced to the style ComposableBlock 14 provides (j).
package unnamed;

public final class x71 {
    public a61 j;
}
