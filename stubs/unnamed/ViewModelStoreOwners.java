// Stand-in for androidx.lifecycle's View.findViewTreeViewModelStoreOwner.
package unnamed;

import android.view.View;

import com.strangerfeed.sociable.R;

public final class ViewModelStoreOwners {
    private ViewModelStoreOwners() {
    }

    public static Object find(View view) {
        return LifecycleOwners.find(view, R.id.view_tree_view_model_store_owner);
    }
}
