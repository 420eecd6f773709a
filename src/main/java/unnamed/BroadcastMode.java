package unnamed;

/**
 * BeaconMode under the name the controller reads the modes by.
 */
public final class BroadcastMode {
    public static final BeaconMode VENUE = BeaconMode.VENUE;
    public static final BeaconMode BROWSE_ONLY = BeaconMode.BROWSE_ONLY;

    private BroadcastMode() {
    }
}
