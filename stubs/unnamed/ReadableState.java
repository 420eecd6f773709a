// Stand-in: Compose's State, read-only.
package unnamed;

public interface ReadableState {
    Object getValue();
}
