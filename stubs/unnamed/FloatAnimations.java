// Stand-in: Compose's animateFloatAsState(target, spec, label): the stand-in does not animate, so the state
// holds the target.
package unnamed;

public final class FloatAnimations {
    private FloatAnimations() {
    }

    public static AnimationState animateFloat(float target, Object spec, String label, Composer composer, int changed) {
        return new ComposeState(target);
    }
}
