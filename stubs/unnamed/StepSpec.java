// Stand-in: Compose's Animation, what FrameLambda steps the AnimationScope through.
package unnamed;

public interface StepSpec {
}
