// Stand-in: a holder of several library members; n = Compose's scrollingContainer (no element: the host scrolls what
// ScrollingLayoutElement marks), q = Compose's updateChangedFlags (see ChangedFlags).
package unnamed;

public final class t2 {
    private t2() {
    }

    public static int q(int flags) {
        return ChangedFlags.update(flags);
    }

    public static UiModifier n(UiModifier modifier, hu0 state, ej0 orientation, boolean enabled, Object flingBehavior,
            md0 interactionSource, Composer composer) {
        return modifier;
    }
}
