// Stand-in: Compose's Color.copy(alpha) on the stand-in's colours (ARGB in the low 32 bits of a long).
package unnamed;

public final class Colors {
    private Colors() {
    }

    public static long withAlpha(float alpha, long color) {
        return ((long) Math.round(alpha * 255.0F) << 24) | (color & 0xFFFFFFL);
    }
}
