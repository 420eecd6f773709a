package unnamed;

/**
 * NowPlayingRepository's flow under the name the controller reads it by.
 */
public final class NowPlayingStore {
    public static final q01<NowPlaying> state = NowPlayingRepository.nowPlaying;

    private NowPlayingStore() {
    }
}
