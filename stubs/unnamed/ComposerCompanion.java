// Stand-in: Composer.Companion.Empty, the empty-slot marker, under the name the files call it by.
package unnamed;

public final class ComposerCompanion {
    public static final EmptyMarker empty = ComposerSentinels.EMPTY;

    private ComposerCompanion() {
    }
}
