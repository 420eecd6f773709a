// Stand-in: a holder of several library members; columnPolicy = Compose's columnMeasurePolicy(verticalArrangement,
// horizontalAlignment), as NearbyUi calls it; DEFAULT_PARAMS = the layout params ComponentActivity.setContent
// gives its ComposeView (wrap content).
package unnamed;

import android.view.ViewGroup;

public final class Layouts {
    public static final ViewGroup.LayoutParams DEFAULT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private Layouts() {
    }

    public static LayoutPolicy columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return ColumnMeasure.policy(arrangement, alignment, composer, changed);
    }
}
