package unnamed;

/**
 * The track the notification listener sees playing (null when none), and whether the listener is
 * connected; one per process.
 */
public final class NowPlayingRepository {
    public static final q01<NowPlaying> nowPlaying = new q01<>(null);
    public static final q01<Boolean> listenerConnected = new q01<>(Boolean.FALSE);

    private NowPlayingRepository() {
    }

    public static void publish(NowPlaying track) {
        nowPlaying.setValue(track);
    }
}
