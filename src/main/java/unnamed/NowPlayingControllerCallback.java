package unnamed;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import dev.nimble.spatial.media.NowPlayingListenerService;

/**
 * Registered on each tracked media session: any change of track or playback, or the session going away,
 * makes the listener pick and publish the active track again.
 */
public final class NowPlayingControllerCallback extends MediaController.Callback {
    private final NowPlayingListenerService service;

    public NowPlayingControllerCallback(NowPlayingListenerService service) {
        this.service = service;
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        service.refreshActiveMedia();
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        service.refreshActiveMedia();
    }

    @Override
    public void onSessionDestroyed() {
        service.refreshActiveMedia();
    }
}
