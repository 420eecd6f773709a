package unnamed;

/**
 * ProximityInfo under the name the mailbox reads its bands by.
 */
public final class Proximity {
    public static final ProximityInfo IMMEDIATE = ProximityInfo.IMMEDIATE;
    public static final ProximityInfo NEAR = ProximityInfo.NEAR;
    public static final ProximityInfo AROUND = ProximityInfo.AROUND;
    public static final ProximityInfo FAR = ProximityInfo.FAR;

    private Proximity() {
    }
}
