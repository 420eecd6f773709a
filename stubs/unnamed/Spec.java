// Stand-in: Compose's AnimationSpec: vectorized for a converter, it gives the runner that animates.
package unnamed;

public interface Spec {
    SpecRunner create(Converter converter);
}
