// Stand-in for androidx.lifecycle's View.findViewTreeLifecycleOwner: the owner tagged on the view or the
// nearest parent, or null.
package unnamed;

import android.view.View;

import com.strangerfeed.sociable.R;

public final class LifecycleOwners {
    private LifecycleOwners() {
    }

    public static Object find(View view) {
        return find(view, R.id.view_tree_lifecycle_owner);
    }

    static Object find(View view, int tag) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            Object owner = ((View) at).getTag(tag);
            if (owner != null) {
                return owner;
            }
        }
        return null;
    }
}
