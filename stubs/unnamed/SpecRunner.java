// Stand-in: Compose's VectorizedAnimationSpec; the stand-in runs no animation.
package unnamed;

public interface SpecRunner {
}
