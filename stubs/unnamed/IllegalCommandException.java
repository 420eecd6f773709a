// Stand-in: kotlin.NoWhenBranchMatchedException, thrown for a command no branch handles.
package unnamed;

public final class IllegalCommandException extends kotlin.NoWhenBranchMatchedException {
    public IllegalCommandException(int kind) {
        super();
    }
}
