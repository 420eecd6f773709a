// Stand-in: Compose's BoxWithConstraintsScope under the name PeerRadar reads it by: the constraints the box
// was measured with (see ConstraintsOps) and the density they are in.
package unnamed;

public class ConstraintsScope {
    public final ScreenDensity density;
    public final long constraints;

    public ConstraintsScope(ScreenDensity density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }
}
