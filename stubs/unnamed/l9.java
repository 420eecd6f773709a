// Stand-in: a node updater's setter (a Function2 of node and value) under the name the files call it by; Setter,
// NodeSetter, KeyHashUpdater and Scanners are its other names, NodeProperty its one implementation.
package unnamed;

public interface l9 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
