// R8-merged holder; illegalState = Compose's throwIllegalStateException (see Preconditions).
package unnamed;

public final class NodeErrors {
    private NodeErrors() {
    }

    public static void illegalState(String message) {
        Preconditions.illegalState(message);
    }
}
