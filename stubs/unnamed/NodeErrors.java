// A holder of several library members; illegalState = Compose's throwIllegalStateException (see Preconditions).
package unnamed;

public final class NodeErrors {
    private NodeErrors() {
    }

    public static void illegalState(String message) {
        Preconditions.illegalState(message);
    }
}
