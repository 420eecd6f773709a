// Stand-in: Compose's MutableState under the name NearbyUi calls it by.
package unnamed;

public interface MutableValue extends ValueState {
}
