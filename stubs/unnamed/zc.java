// Stand-in: Compose's BoxWithConstraintsScopeImpl: the measure scope and the constraints.
package unnamed;

public final class zc {
    public final w11 scope;
    public final long constraints;

    public zc(w11 scope, long constraints) {
        this.scope = scope;
        this.constraints = constraints;
    }
}
