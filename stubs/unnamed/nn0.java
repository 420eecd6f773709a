// Stand-in: Compose's PointerInputChange.
package unnamed;

public interface nn0 {
}
