// Stand-in: the state of an anchored drag: its offset (i) and velocity (j) as float states.
package unnamed;

public final class s2 {
    public final FloatState i = new FloatState();
    public final FloatState j = new FloatState();

    /** Compose's MutableFloatState; h sets the value. */
    public static final class FloatState {
        public float value;

        public void h(float value) {
            this.value = value;
        }
    }
}
