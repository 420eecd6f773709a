// Stand-in: the type of ResourcePair's first value.
package unnamed;

public interface u80 {
}
