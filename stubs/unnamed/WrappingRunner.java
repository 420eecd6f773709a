// Stand-in: Compose's VectorizedInfiniteRepeatableSpec around the runner it repeats.
package unnamed;

public final class WrappingRunner implements SpecRunner {
    public final SpecRunner runner;

    public WrappingRunner(SpecRunner runner) {
        this.runner = runner;
    }
}
