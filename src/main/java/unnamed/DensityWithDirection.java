/*
 * Screen density that also reports the layout direction and whether it is in lookahead.
 */
package unnamed;

public interface DensityWithDirection extends ScreenDensity {

    boolean isLookingAhead();

    DirectionValue getLayoutDirection();
}
