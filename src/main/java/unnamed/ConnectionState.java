/*
 * Holds one immutable snapshot of what the screen shows. Every field is final, so a change means
 * building a new instance and swapping it in, as the controller's lambdas do through copy.
 * Collections are stored as the references passed in, with no element types declared. Copy takes
 * each field from either the old state or its own argument, one mask bit per field.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the screen shows, kept by SpatialBleController: the radio's state and errors, the own card and the
 * payload it advertises, now playing, the nearby peers with their social state, the badge count, the stored
 * events, the counters and the radio log (newest first).
 */
public final class ConnectionState {
    /**
     * Radio readiness flags: advertising and scanning are tracked separately, and each has its own
     * error string below.
     */
    public final boolean permissionsGranted;
    public final boolean bluetoothEnabled;
    public final boolean advertising;
    public final boolean scanning;
    public final String advertiseError;
    public final String scanError;
    public final SelfProfile selfProfile;
    public final ProfileData profileData;
    public final BeaconProfile beacon;
    public final NowPlaying nowPlaying;
    public final boolean notificationListenerEnabled;
    public final List peers;
    public final Map peerProfiles;
    /**
     * mutedPeers is a Set, so muting the same peer twice leaves a single entry.
     */
    public final Set mutedPeers;
    public final int badgeCount;
    public final List events;
    public final Counter counters;
    public final List log;

    /**
     * Takes all eighteen fields in declaration order and stores each as given, lists and maps
     * included, without checks or copies.
     */
    public ConnectionState(boolean permissionsGranted, boolean bluetoothEnabled, boolean advertising, boolean scanning,
            String advertiseError, String scanError, SelfProfile selfProfile, ProfileData profileData, BeaconProfile beacon,
            NowPlaying nowPlaying, boolean notificationListenerEnabled, List peers, Map peerProfiles, Set mutedPeers,
            int badgeCount, List events, Counter counters, List log) {
        this.permissionsGranted = permissionsGranted;
        this.bluetoothEnabled = bluetoothEnabled;
        this.advertising = advertising;
        this.scanning = scanning;
        this.advertiseError = advertiseError;
        this.scanError = scanError;
        this.selfProfile = selfProfile;
        this.profileData = profileData;
        this.beacon = beacon;
        this.nowPlaying = nowPlaying;
        this.notificationListenerEnabled = notificationListenerEnabled;
        this.peers = peers;
        this.peerProfiles = peerProfiles;
        this.mutedPeers = mutedPeers;
        this.badgeCount = badgeCount;
        this.events = events;
        this.counters = counters;
        this.log = log;
    }

    /** Kotlin's copy with its default mask: a set bit keeps that field of state. */
    public static ConnectionState copy(ConnectionState state, boolean permissionsGranted, boolean bluetoothEnabled,
            boolean advertising, boolean scanning, String advertiseError, String scanError, SelfProfile selfProfile,
            ProfileData profileData, BeaconProfile beacon, NowPlaying nowPlaying, boolean notificationListenerEnabled,
            List peers, Map peerProfiles, Set mutedPeers, int badgeCount, List events, Counter counters, List log,
            int mask) {
        // Bit n, counting from 0, guards the nth field in constructor order, so bits 0 to 17 cover
        // all eighteen fields and mask 262143 returns an equal state. For example, 196607 is
        // 262143 minus 65536, so every field except counters is kept and only the counters
        // argument is used. Likewise 261631 replaces only nowPlaying (bit 9, value 512). With mask
        // 0 every argument is taken as is, placeholders included.
        return new ConnectionState((mask & 1) != 0 ? state.permissionsGranted : permissionsGranted,
                (mask & 2) != 0 ? state.bluetoothEnabled : bluetoothEnabled,
                (mask & 4) != 0 ? state.advertising : advertising, (mask & 8) != 0 ? state.scanning : scanning,
                (mask & 16) != 0 ? state.advertiseError : advertiseError, (mask & 32) != 0 ? state.scanError : scanError,
                (mask & 64) != 0 ? state.selfProfile : selfProfile, (mask & 128) != 0 ? state.profileData : profileData,
                (mask & 256) != 0 ? state.beacon : beacon, (mask & 512) != 0 ? state.nowPlaying : nowPlaying,
                (mask & 1024) != 0 ? state.notificationListenerEnabled : notificationListenerEnabled,
                (mask & 2048) != 0 ? state.peers : peers, (mask & 4096) != 0 ? state.peerProfiles : peerProfiles,
                (mask & 8192) != 0 ? state.mutedPeers : mutedPeers, (mask & 16384) != 0 ? state.badgeCount : badgeCount,
                (mask & 32768) != 0 ? state.events : events, (mask & 65536) != 0 ? state.counters : counters,
                (mask & 131072) != 0 ? state.log : log);
    }
}
