// Stand-in: the State that Compose's animate*AsState returns (see FloatAnimations).
package unnamed;

public interface AnimationState extends ValueState {
}
