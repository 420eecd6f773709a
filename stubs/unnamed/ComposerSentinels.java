// Stand-in: Composer.Companion.Empty, the empty-slot marker.
package unnamed;

public final class ComposerSentinels {
    public static final EmptyMarker EMPTY = new EmptyMarker();

    private ComposerSentinels() {
    }
}
