// Stand-in: kotlin.jvm.internal.markers.KMappedMarker under its obfuscated name (see MappedMarker).
package unnamed;

public interface oc0 extends MappedMarker {
}
