// Stand-in: Composer.Companion under its obfuscated name; a is the empty-slot marker.
package unnamed;

public final class ij {
    public static final b51 a = ComposerSentinels.EMPTY;

    private ij() {
    }
}
