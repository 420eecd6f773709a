// R8-merged holder. Stand-in member: Compose's Modifier.clip, which the stand-in does not draw.
package unnamed;

public final class ComparableUtils {
    private ComparableUtils() {
    }

    public static UiModifier clip(UiModifier modifier, Object shape) {
        return modifier;
    }
}
