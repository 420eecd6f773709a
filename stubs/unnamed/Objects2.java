// Stand-in: Compose's ModifierLocalMap (contains, get) under the name the files call it by, the type of
// ModifierLocalReader's locals (EmptyLocals), and the holder of the connected icon (Icons.Rounded.Key, a plain value).
package unnamed;

public abstract class Objects2 {
    Objects2() {
    }

    private static final VectorImage connected = new VectorImage("Rounded.Key");

    public static VectorImage connectedIcon() {
        return connected;
    }

    public abstract boolean contains(Object key);

    public abstract Object get(Object key);
}
