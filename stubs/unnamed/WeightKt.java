// Stand-in: Compose's RowScope/ColumnScope.weight(weight) (from the empty modifier).
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class WeightKt {
    private WeightKt() {
    }

    public static UiModifier weight(float weight) {
        return nc0.a.then(new LayoutWeightElement(weight));
    }
}
