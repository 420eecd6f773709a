/*
 * A Kotlin-mapped entry that exposes a value and a dp0 key.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface KeyValueEntry extends KMappedMarker {
    Object getValue();
    dp0 getKey();
}
