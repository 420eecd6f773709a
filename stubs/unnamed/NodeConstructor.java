// Stand-in: ComposeUiNode's node constructor (see xj) under the name PeerRadar call it by.
package unnamed;

public interface NodeConstructor {
}
