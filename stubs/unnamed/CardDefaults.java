// Stand-in: material3's CardDefaults object, which NearbyUi only reads.
package unnamed;

public final class CardDefaults {
    CardDefaults() {
    }
}
