package unnamed;

import java.util.Map;

/**
 * SessionState under the name the notification handler reads it by: the peers and their public cards.
 */
public abstract class BleSession {
    public final Map<String, PeerProfile> peers;
    public final Map<String, BeaconProfile> beacons;

    protected BleSession(Map<String, PeerProfile> peers, Map<String, BeaconProfile> beacons) {
        this.peers = peers;
        this.beacons = beacons;
    }
}
