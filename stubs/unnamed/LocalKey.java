// Stand-in: Compose's ModifierLocal, with the factory of its default value.
package unnamed;

public final class LocalKey {
    public final Factory defaultFactory;

    public LocalKey(Factory defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public interface Factory {
        Object create();
    }
}
