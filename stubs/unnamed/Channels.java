// R8-merged holder. Stand-in members: Compose's currentCompositeKeyHash (also currentKeyHash) and
// Modifier.border, which the stand-in does not draw.
package unnamed;

public final class Channels {
    private Channels() {
    }

    public static int currentCompositeKeyHash(jj composer) {
        return ((UiComposerImpl) composer).compoundKeyHash;
    }

    public static int currentKeyHash(jj composer) {
        return ((UiComposerImpl) composer).compoundKeyHash;
    }

    public static UiModifier border(UiModifier modifier, float width, long color, Object shape) {
        return modifier;
    }
}
