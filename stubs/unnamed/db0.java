// Stand-in: Compose's MeasurePolicy under the name the files call it by; g = measure. The stand-in lays nothing out,
// so a policy (LayoutPolicy) measures to no result.
package unnamed;

import java.util.List;

public interface db0 {
    default eb0 g(w11 scope, List measurables, long constraints) {
        return null;
    }
}
