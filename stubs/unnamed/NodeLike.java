// Stand-in: Compose's DelegatableNode marker.
package unnamed;

public interface NodeLike {
}
