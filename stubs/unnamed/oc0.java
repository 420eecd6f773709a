// Stand-in: kotlin.jvm.internal.markers.KMappedMarker under the name the files call it by (see MappedMarker).
package unnamed;

public interface oc0 extends MappedMarker {
}
