// Stand-in: a holder of several library members; o = Compose's throwIllegalStateException.
package unnamed;

public final class o8 {
    private o8() {
    }

    public static void o(String message) {
        throw new IllegalStateException(message);
    }
}
