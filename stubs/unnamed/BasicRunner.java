// Stand-in: Compose's VectorizedTweenSpec(duration, delay, easing).
package unnamed;

/**
 * Only stores the tween settings and computes no animated values, unlike Compose's
 * VectorizedTweenSpec.
 */
public final class BasicRunner implements SpecRunner {
    public final int duration;
    public final int delay;
    public final Object easing;

    public BasicRunner(int duration, int delay, Object easing) {
        this.duration = duration;
        this.delay = delay;
        this.easing = easing;
    }
}
