// Stand-in: a holder of library helpers: androidx.core's ContextCompat.checkSelfPermission; Compose's
// spring animation spec.
package unnamed;

import android.content.Context;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return p71.n(context, permission);
    }

    /** Compose's rememberComposableLambda (see ComposableContent.remember). */
    public static ComposableLambdaHolder composableLambda(int key, Object block, Composer composer) {
        return ComposableContent.remember(key, block, composer);
    }

    /** Compose's Paragraph(text, style, constraints, density, fontFamilyResolver, maxLines): nothing is measured. */
    public static TextParagraph layoutText(String text, TextStyleSpec style, long constraints, ScreenDensity density,
            FontResolver fontResolver, int maxLines, int mask) {
        return new TextParagraph(text, null, new ParagraphIntrinsicsImpl(text, style, null, null, fontResolver, density));
    }

    /** Compose's spring(dampingRatio, stiffness, visibilityThreshold) with its default mask: a plain spec. */
    public static Object spring(float stiffness, Object visibilityThreshold, int mask) {
        return stiffness;
    }
}
