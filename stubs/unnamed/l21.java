// Stand-in: the type of a local StateMachineContinuation keeps across a suspension.
package unnamed;

public interface l21 {
}
