package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * NowPlayingRepository's flow under the name the controller reads it by.
 */
public final class NowPlayingStore {
    public static final MutableStateFlow<NowPlaying> state = NowPlayingRepository.nowPlaying;

    private NowPlayingStore() {
    }
}
