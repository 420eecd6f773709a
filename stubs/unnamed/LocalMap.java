// Stand-in: the composition-local map under the name PeerRadar calls it by.
package unnamed;

public interface LocalMap {
}
