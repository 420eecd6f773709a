// Stand-in: kotlin.collections.EmptyList (EmptyItems) under the name NearbyUi calls it by.
package unnamed;

import java.util.List;

public final class EmptyList {
    public static final List INSTANCE = EmptyItems.INSTANCE;

    private EmptyList() {
    }
}
