// Stand-in: the type of ResourcePair's second value.
package unnamed;

public interface kt0 {
}
