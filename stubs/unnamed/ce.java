// Stand-in: material3's ButtonDefaults: c = MinWidth, d = MinHeight, in dp.
package unnamed;

public final class ce {
    public static final float c = 58.0F;
    public static final float d = 40.0F;

    private ce() {
    }
}
