package unnamed;

/**
 * How near a peer is, banded from its estimated distance (under 1.5 m, 4.5 m, 10 m, beyond); the labels
 * match the radar's rings.
 */
public enum ProximityInfo {
    IMMEDIATE("Right here"),
    NEAR("Same room"),
    AROUND("Nearby"),
    FAR("In range");

    public final String label;

    ProximityInfo(String label) {
        this.label = label;
    }
}
