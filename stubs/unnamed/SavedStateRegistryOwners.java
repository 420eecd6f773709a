// Stand-in for androidx.savedstate's View.findViewTreeSavedStateRegistryOwner.
package unnamed;

import android.view.View;

import com.strangerfeed.sociable.R;

public final class SavedStateRegistryOwners {
    private SavedStateRegistryOwners() {
    }

    public static Object find(View view) {
        return LifecycleOwners.find(view, R.id.view_tree_saved_state_registry_owner);
    }
}
