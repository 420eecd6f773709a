// Stand-in: Compose's LayoutWeightElement (RowScope/ColumnScope.weight): the view's LinearLayout weight.
package androidx.compose.foundation.layout;

import unnamed.UiModifier;

public final class LayoutWeightElement extends UiModifier {
    public final float weight;

    public LayoutWeightElement(float weight) {
        this.weight = weight;
    }
}
