// Stand-in: the composition-local map under the name BeaconCardScreen calls it by.
package unnamed;

public interface LocalValueMap {
}
