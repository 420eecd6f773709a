// Stand-in: an image (or path) a DrawCanvas draws.
package unnamed;

public interface ImageHandle {
}
