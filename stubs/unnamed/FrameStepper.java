// Stand-in: Compose's doAnimationFrameWithScale; the stand-in runs no animation, so a frame changes nothing.
package unnamed;

public final class FrameStepper {
    private FrameStepper() {
    }

    public static void step(AnimatedValue value, long frameTime, float durationScale, StepSpec spec, StepState state,
            Consumer block) {
    }
}
