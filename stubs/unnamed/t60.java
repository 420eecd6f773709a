// Stand-in: Compose's LazyLayoutMeasureScopeImpl: the item content factory and the measure scope.
package unnamed;

public final class t60 {
    public final o60 factory;
    public final w11 scope;

    public t60(o60 factory, w11 scope) {
        this.factory = factory;
        this.scope = scope;
    }
}
