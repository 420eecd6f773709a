// Stand-in: Compose's SubcomposeMeasureScope; V = subcompose(slotId, content), the measurables it gives.
package unnamed;

import java.util.List;

public interface w11 {
    List V(Object slotId, Object content);
}
