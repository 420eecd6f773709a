// Stand-in: the type of a local SuspendStateMachine keeps across a suspension.
package unnamed;

public interface fq0 {
}
