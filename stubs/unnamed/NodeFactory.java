// Stand-in: ComposeUiNode's node constructor (see xj) under the name BeaconCardScreen and EventLogLambda call it
// by; defaultFactory is the one BleCards.kt's subcompose layout takes.
package unnamed;

public interface NodeFactory {
    NodeFactory defaultFactory = ej.b;
}
