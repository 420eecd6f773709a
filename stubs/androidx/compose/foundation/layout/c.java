// Stand-in: Compose's SizeKt under the name the files call it by: fields a = fillMaxWidth, b = fillMaxSize; b(m) =
// fillMaxWidth, c = height, j = width, g = size, h = size(width, height), d = heightIn, a(m, w, h) =
// defaultMinSize (c and j start from the empty modifier).
package androidx.compose.foundation.layout;

import unnamed.UiModifier;
import unnamed.nc0;

public final class c {
    public static final FillElement a = new FillElement(true, false);
    public static final FillElement b = new FillElement(true, true);

    private c() {
    }

    public static UiModifier b(UiModifier modifier) {
        return modifier.then(a);
    }

    public static UiModifier c(float height) {
        return nc0.a.then(new SizeElement(Float.NaN, height, Float.NaN, height));
    }

    public static UiModifier j(float width) {
        return nc0.a.then(new SizeElement(width, Float.NaN, width, Float.NaN));
    }

    public static UiModifier g(UiModifier modifier, float size) {
        return h(modifier, size, size);
    }

    public static UiModifier h(UiModifier modifier, float width, float height) {
        return modifier.then(new SizeElement(width, height, width, height));
    }

    public static UiModifier d(UiModifier modifier, float minHeight, float maxHeight) {
        return modifier.then(new SizeElement(Float.NaN, minHeight, Float.NaN, maxHeight));
    }

    public static UiModifier a(UiModifier modifier, float minWidth, float minHeight) {
        return modifier.then(new SizeElement(minWidth, minHeight, Float.NaN, Float.NaN));
    }
}
