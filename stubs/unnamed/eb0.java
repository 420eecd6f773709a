// Stand-in: Compose's MeasureResult.
package unnamed;

public interface eb0 {
}
