// Stand-in: kotlin.jvm.internal.markers.KMappedMarker under the name ReadOnlyLinkedSet calls it by.
package unnamed;

public interface MappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
