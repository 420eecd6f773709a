// Stand-in: Compose's Color (boxed), as PeerRadar builds gradient stops; withAlpha = Color.copy(alpha).
package unnamed;

public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long withAlpha(float alpha, long color) {
        return Colors.withAlpha(alpha, color);
    }
}
