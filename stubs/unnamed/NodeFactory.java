// Stand-in: ComposeUiNode's node constructor (see xj) under the name BeaconCardScreen and EventLogLambda call it by.
package unnamed;

public interface NodeFactory {
}
