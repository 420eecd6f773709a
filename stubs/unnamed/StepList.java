// Stand-in: the Kotlin mutable list of a Chain's links (getSize is Kotlin's size).
package unnamed;

import java.util.ArrayList;

public final class StepList extends ArrayList<ChainStep> {
    public int getSize() {
        return size();
    }
}
