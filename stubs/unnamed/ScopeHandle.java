// Stand-in: the receiver SuspendingLambdaState keeps across a suspension.
package unnamed;

public interface ScopeHandle {
}
