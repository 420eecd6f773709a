/*
 * Immutable holder that pairs a u80 value with a kt0 value.
 */
package unnamed;

public final class ResourcePair {
    public final u80 first;
    public final kt0 second;

    public ResourcePair(u80 first, kt0 second) {
        this.first = first;
        this.second = second;
    }
}
