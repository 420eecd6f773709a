// Stand-in: Composer.Companion.Empty, the empty-slot marker, under the name the files call it by.
package unnamed;

public final class ComposerSlots {
    public static final EmptyMarker EMPTY = ComposerSentinels.EMPTY;

    private ComposerSlots() {
    }
}
