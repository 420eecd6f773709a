// Stand-in: Compose's LazySaveableStateHolder: b holds the wrapped SaveableStateHolder.
package unnamed;

public final class y70 {
    public final ee0 b;

    public y70(ee0 b) {
        this.b = b;
    }
}
