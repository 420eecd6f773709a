package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The track the notification listener sees playing (null when none), and whether the listener is
 * connected; one per process.
 */
public final class NowPlayingRepository {
    public static final MutableStateFlow<NowPlaying> nowPlaying = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<Boolean> listenerConnected = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    private NowPlayingRepository() {
    }

    public static void publish(NowPlaying track) {
        nowPlaying.setValue(track);
    }
}
