package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the event store adds up to (see StateReducer): the own identity and card, the revision counter
 * the beacon advertises, the peers, their public cards, the muted ids and the stored events. The controller
 * reads selfId as id, publicKey as channel, selfProfile as profile, revealProfile as profileData, mutedPeers
 * as blocked and events as chatRequests; the screen reads selfId as ephemeralId.
 */
public final class SessionState extends BleSession {
    public final String selfId;
    public final String publicKey;
    public final String privateKey;
    public final int counter;
    public final SelfProfile selfProfile;
    public final ProfileData revealProfile;
    public final Set<String> mutedPeers;
    public final List<StoredEvent> events;

    public final String id;
    public final String ephemeralId;
    public final String channel;
    public final SelfProfile profile;
    public final ProfileData profileData;
    public final Set<String> blocked;
    public final List<StoredEvent> chatRequests;

    /** The state before any event: no identity yet. */
    public SessionState() {
        this("000000", "", "", 0, new SelfProfile(), new ProfileData(null, null, null), java.util.Collections.emptyMap(),
                java.util.Collections.emptyMap(), java.util.Collections.emptySet(), java.util.Collections.emptyList());
    }

    public SessionState(String selfId, String publicKey, String privateKey, int counter, SelfProfile selfProfile,
            ProfileData revealProfile, Map<String, PeerProfile> peers, Map<String, BeaconProfile> beacons,
            Set<String> mutedPeers, List<StoredEvent> events) {
        super(peers, beacons);
        this.selfId = this.id = this.ephemeralId = selfId;
        this.publicKey = this.channel = publicKey;
        this.privateKey = privateKey;
        this.counter = counter;
        this.selfProfile = this.profile = selfProfile;
        this.revealProfile = this.profileData = revealProfile;
        this.mutedPeers = this.blocked = mutedPeers;
        this.events = this.chatRequests = events;
    }
}
