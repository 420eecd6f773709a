// Stand-in: Compose's BoxWithConstraintsScopeImpl: the measure scope (also the density) and the constraints.
package unnamed;

public final class zc extends ConstraintsScope {
    public final w11 scope;

    public zc(w11 scope, long constraints) {
        super((ScreenDensity) scope, constraints);
        this.scope = scope;
    }
}
