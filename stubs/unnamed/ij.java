// Stand-in: Composer.Companion under the name the files call it by; a is the empty-slot marker.
package unnamed;

public final class ij {
    public static final b51 a = ComposerSentinels.EMPTY;

    private ij() {
    }
}
