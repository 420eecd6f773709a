// Stand-in: Compose's LazyLayoutItemContentFactory: the saveable state holder (a) and the item provider (b).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class o60 {
    public final Object a;
    public final Function0<Object> b;

    public o60(Object a, Function0<Object> b) {
        this.a = a;
        this.b = b;
    }
}
