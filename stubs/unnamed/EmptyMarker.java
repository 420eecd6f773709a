// Stand-in: Composer.Empty, the marker rememberedValue returns for a slot never written. There is one
// instance, ComposerSentinels.EMPTY, reachable under every name the files use.
package unnamed;

public final class EmptyMarker implements b51 {
    EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
