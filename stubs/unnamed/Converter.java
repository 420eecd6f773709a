// Stand-in: Compose's TwoWayConverter.
package unnamed;

public interface Converter {
}
