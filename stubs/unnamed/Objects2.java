// Stand-in: kotlin.jvm.internal.Intrinsics.areEqual under the name the files call it by; the same name is
// also Compose's ModifierLocalMap (contains, get), the type of ModifierLocalReader's locals (EmptyLocals), and the
// holder of the connected icon (Icons.Rounded.Key, a plain value).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class Objects2 {
    Objects2() {
    }

    private static final VectorImage connected = new VectorImage("Rounded.Key");

    public static VectorImage connectedIcon() {
        return connected;
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public abstract boolean contains(Object key);

    public abstract Object get(Object key);
}
