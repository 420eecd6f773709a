/*
 * Immutable chromaticity pair with value equality, convertible to a three-component vector with
 * the middle component fixed at 1.
 */
package unnamed;

/** WhitePoint (x, y) as component floats. */
public final class WhitePoint {

    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Normalizes to Y = 1: x = 0.3 and y = 0.6 give {0.5, 1.0, about 0.1667}. A y of 0 yields
     * infinite or NaN components.
     */
    public final float[] a() {
        return new float[]{x / y, 1.0f, (1.0f - x - y) / y};
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WhitePoint)) return false;
        WhitePoint wp = (WhitePoint) other;
        return Float.compare(x, wp.x) == 0 && Float.compare(y, wp.y) == 0;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(x) * 31) + Float.hashCode(y);
    }

    public String toString() {
        return "WhitePoint(x=" + x + ", y=" + y + ")";
    }
}
