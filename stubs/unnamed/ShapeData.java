// Stand-in: the text shape a DrawCanvas draws.
package unnamed;

public interface ShapeData {
}
