// Stand-in: material3's Icon(painter, modifier, tint) as ScreenContentLambda calls it: an icon leaf (see IconKt).
package unnamed;

public final class ImageComposable {
    private ImageComposable() {
    }

    public static void draw(PainterRef painter, UiModifier modifier, long tint, Composer composer, int changed) {
        IconKt.Icon(painter, null, modifier, tint, composer, changed, 0);
    }
}
