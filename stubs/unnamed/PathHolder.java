// Stand-in: Compose's AndroidPath, the platform path it wraps.
package unnamed;

import android.graphics.Path;

public final class PathHolder {
    public final Path path = new Path();
}
