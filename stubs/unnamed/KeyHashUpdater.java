// Stand-in: a node setter (see l9) under the name BeaconCardScreen calls it by.
package unnamed;

public interface KeyHashUpdater extends l9 {
}
