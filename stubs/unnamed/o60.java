// Stand-in: Compose's LazyLayoutItemContentFactory: the saveable state holder (a) and the item provider (b).
package unnamed;

public final class o60 {
    public final Object a;
    public final cy b;

    public o60(Object a, cy b) {
        this.a = a;
        this.b = b;
    }
}
