// Stand-in: Compose's Density.
package unnamed;

public interface ScreenDensity {
}
