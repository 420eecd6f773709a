// Stand-in: Compose's AnimationState, which FrameLambda's step updates.
package unnamed;

public interface StepState {
}
