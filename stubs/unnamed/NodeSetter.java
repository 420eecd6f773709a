// Stand-in: a node setter (see l9) under the name PeerRadar calls it by.
package unnamed;

public interface NodeSetter extends l9 {
}
