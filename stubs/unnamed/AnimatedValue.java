// Stand-in: Compose's AnimationScope, the animation FrameLambda steps.
package unnamed;

public interface AnimatedValue {
}
