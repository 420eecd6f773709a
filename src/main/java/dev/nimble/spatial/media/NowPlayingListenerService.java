/*
 * Follows the media sessions visible to this notification listener and publishes the one worth
 * showing to NowPlayingRepository. On connect it takes the MediaSessionManager, subscribes to
 * session-list changes and registers one shared callback on each active controller.
 * trackedControllers holds the registered controllers, and refreshActiveMedia scans it. Session
 * changes and posted notifications re-register and refresh, while disconnect and destroy
 * unregister everything and set listenerConnected to false.
 */
package dev.nimble.spatial.media;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.NowPlayingRepository;
import unnamed.br0;
import unnamed.NowPlaying;
import unnamed.cr0;
import unnamed.NowPlayingControllerCallback;

public final class NowPlayingListenerService extends NotificationListenerService {
    public static final int $stable = 8;
    /**
     * Null until onListenerConnected finds the system service; onNotificationPosted does nothing
     * while it is null.
     */
    private MediaSessionManager mediaSessionManager;
    /**
     * Holds only controllers whose registerCallback succeeded, so detachAllCallbacks unregisters
     * exactly those.
     */
    private final List<MediaController> trackedControllers = new ArrayList<>();
    /**
     * One callback instance is shared by every tracked controller, so the same object can be
     * unregistered later.
     */
    private final NowPlayingControllerCallback controllerCallback = new NowPlayingControllerCallback(this);
    /**
     * Kept in a field so removeOnActiveSessionsChangedListener receives the same instance that was
     * added.
     */
    private final MediaSessionManager.OnActiveSessionsChangedListener sessionsListener = list -> sessionsListener$lambda$0(this, list);

    private final void attachCallbacks(List<MediaController> controllers) {
        // Clearing first means controllers from an earlier list lose the callback before the new
        // list is registered.
        detachAllCallbacks();
        for (MediaController controller : controllers) {
            try {
                // A controller whose registration throws is skipped and left untracked; the rest
                // are still registered.
                controller.registerCallback(this.controllerCallback);
                this.trackedControllers.add(controller);
            } catch (Throwable unused) {
            }
        }
    }

    private final void detachAllCallbacks() {
        for (MediaController controller : this.trackedControllers) {
            try {
                // Unregister failures are ignored, so one failing controller does not stop the
                // others or the clear below.
                controller.unregisterCallback(this.controllerCallback);
            } catch (Throwable unused) {
            }
        }
        this.trackedControllers.clear();
    }

    private final String extractArtist(MediaMetadata metadata) {
        if (metadata == null) {
            return null;
        }
        // Takes the first non-null of ARTIST, ALBUM_ARTIST and DISPLAY_SUBTITLE. With only
        // ALBUM_ARTIST set to Band, the result is Band.
        String string = metadata.getString("android.media.metadata.ARTIST");
        if (string == null) {
            string = metadata.getString("android.media.metadata.ALBUM_ARTIST");
            if (string == null) {
                string = metadata.getString("android.media.metadata.DISPLAY_SUBTITLE");
            }
        }
        return string;
    }

    private final String extractTitle(MediaMetadata metadata) {
        String string;
        // DISPLAY_TITLE wins when it is non-null, otherwise TITLE is used; null metadata gives
        // null.
        if (metadata == null || (string = metadata.getString("android.media.metadata.DISPLAY_TITLE")) == null) {
            return metadata != null ? metadata.getString("android.media.metadata.TITLE") : null;
        }
        return string;
    }

    private final String friendlyAppName(String pkg) {
        Object result;
        // Null or blank package names give null, and a set of known media packages map to fixed
        // display names before any lookup.
        if (pkg != null && !StringsKt.isBlank(pkg)) {
            switch (pkg) {
                case "au.com.shiftyjelly.pocketcasts":
                    return "Pocket Casts";
                case "com.amazon.mp3":
                    return "Amazon Music";
                case "com.apple.android.music":
                    return "Apple Music";
                case "com.google.android.apps.youtube.music":
                    return "YouTube Music";
                case "com.google.android.youtube":
                    return "YouTube";
                case "com.soundcloud.android":
                    return "SoundCloud";
                case "com.spotify.music":
                    return "Spotify";
                case "com.tidal.android":
                    return "TIDAL";
            }
            // Other packages use the installed app label cut to its first 24 characters, so a
            // 30-character label loses its last 6. A failed lookup, such as a package that is not
            // installed, yields null instead of throwing.
            try {
                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(pkg, 0);
                applicationInfo.getClass();
                result = StringsKt.take(getPackageManager().getApplicationLabel(applicationInfo).toString(), 24);
            } catch (Throwable e) {
                result = new br0(e);
            }
            Throwable failure = cr0.a(result);
            Object label = result;
            if (failure != null) {
                label = null;
            }
            return (String) label;
        }
        return null;
    }

    /**
     * Picks the first tracked controller in state 3 whose title is non-null and not blank.
     * Failing that, it takes the first such controller in state 2 or 6, and if there is none it
     * publishes null.
     */
    public final void refreshActiveMedia() {
        MediaController next;
        List<MediaController> list = this.trackedControllers;
        Iterator<MediaController> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                MediaController candidate = (MediaController) next;
                PlaybackState playbackState = candidate.getPlaybackState();
                if (playbackState != null && playbackState.getState() == 3) {
                    String title = extractTitle(candidate.getMetadata());
                    if (title != null && !StringsKt.isBlank(title)) {
                        break;
                    }
                }
            }
        }
        MediaController chosen = next;
        if (chosen == null) {
            Iterator<MediaController> pausedIterator = list.iterator();
            while (true) {
                if (!pausedIterator.hasNext()) {
                    next = null;
                    break;
                }
                next = pausedIterator.next();
                MediaController candidate = (MediaController) next;
                PlaybackState candidateState = candidate.getPlaybackState();
                Integer state = candidateState != null ? Integer.valueOf(candidateState.getState()) : null;
                if ((state != null && state.intValue() == 2) || (state != null && state.intValue() == 6)) {
                    String title = extractTitle(candidate.getMetadata());
                    if (title != null && !StringsKt.isBlank(title)) {
                        break;
                    }
                }
            }
            chosen = next;
        }
        // Neither pass found a match, so the published media is cleared.
        if (chosen == null) {
            NowPlayingRepository.publish(null);
            return;
        }
        MediaMetadata metadata = chosen.getMetadata();
        String title = extractTitle(metadata);
        // Checked again because the metadata is read afresh from the controller after the scan.
        if (title == null) {
            NowPlayingRepository.publish(null);
            return;
        }
        String artist = extractArtist(metadata);
        PlaybackState currentState = chosen.getPlaybackState();
        // Only state 3 counts as playing, so a controller chosen by the second pass is published
        // as not playing. With A paused with a title and B in state 3 with a blank title, A is
        // published with isPlaying false.
        boolean isPlaying = currentState != null && currentState.getState() == 3;
        String appName = friendlyAppName(chosen.getPackageName());
        MutableStateFlow nowPlayingFlow = NowPlayingRepository.nowPlaying;
        NowPlayingRepository.publish(new NowPlaying(title, artist, appName, isPlaying));
    }

    /**
     * A null list is replaced by emptyList() before attaching, and media is refreshed after every session
     * change.
     */
    private static final void sessionsListener$lambda$0(NowPlayingListenerService service, List list) {
        service.attachCallbacks(list == null ? CollectionsKt.emptyList() : list);
        service.refreshActiveMedia();
    }

    @Override // android.app.Service
    public void onDestroy() {
        // Unlike onListenerDisconnected, this path does not publish null; it only unregisters and
        // marks the listener as disconnected.
        detachAllCallbacks();
        try {
            MediaSessionManager mediaSessionManager = this.mediaSessionManager;
            if (mediaSessionManager != null) {
                mediaSessionManager.removeOnActiveSessionsChangedListener(this.sessionsListener);
            }
        } catch (Throwable unused) {
        }
        NowPlayingRepository.listenerConnected.setValue(Boolean.FALSE);
        super.onDestroy();
    }

    @Override // android.service.notification.NotificationListenerService
    public void onListenerConnected() {
        Object result;
        super.onListenerConnected();
        Log.i("NimbleMedia", "NotificationListenerService connected");
        // The flag is set before the session manager is bound and stays true even if the binding
        // below fails.
        NowPlayingRepository.listenerConnected.setValue(Boolean.TRUE);
        Object systemService = getSystemService("media_session");
        MediaSessionManager mediaSessionManager = systemService instanceof MediaSessionManager ? (MediaSessionManager) systemService : null;
        if (mediaSessionManager != null) {
            this.mediaSessionManager = mediaSessionManager;
            // getActiveSessions is given this listener's own component, which the platform
            // requires to be an enabled notification listener.
            ComponentName componentName = new ComponentName(this, (Class<?>) NowPlayingListenerService.class);
            try {
                mediaSessionManager.addOnActiveSessionsChangedListener(this.sessionsListener, componentName);
                List<MediaController> activeSessions = mediaSessionManager.getActiveSessions(componentName);
                // A null list throws here and is caught below, so any binding failure is logged as
                // a warning and the listener is not brought down.
                activeSessions.getClass();
                attachCallbacks(activeSessions);
                refreshActiveMedia();
                result = Unit.INSTANCE;
            } catch (Throwable e) {
                result = new br0(e);
            }
            Throwable failure = cr0.a(result);
            if (failure != null) {
                Log.w("NimbleMedia", "Failed to bind MediaSessionManager: " + failure.getMessage());
            }
        }
    }

    @Override // android.service.notification.NotificationListenerService
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        NowPlayingRepository.listenerConnected.setValue(Boolean.FALSE);
        detachAllCallbacks();
        try {
            MediaSessionManager mediaSessionManager = this.mediaSessionManager;
            if (mediaSessionManager != null) {
                mediaSessionManager.removeOnActiveSessionsChangedListener(this.sessionsListener);
            }
        } catch (Throwable unused) {
        }
        // Clears the published media once all callbacks and the session listener are removed.
        NowPlayingRepository.publish(null);
    }

    @Override // android.service.notification.NotificationListenerService
    public void onNotificationPosted(StatusBarNotification sbn) {
        MediaSessionManager mediaSessionManager = this.mediaSessionManager;
        if (mediaSessionManager == null) {
            return;
        }
        ComponentName componentName = new ComponentName(this, (Class<?>) NowPlayingListenerService.class);
        try {
            List<MediaController> activeSessions = mediaSessionManager.getActiveSessions(componentName);
            activeSessions.getClass();
            // The tracked list is rebuilt only when the number of sessions differs; otherwise the
            // existing registrations are kept. Media is still refreshed on every posted
            // notification, and any error in this block is ignored.
            if (activeSessions.size() != this.trackedControllers.size()) {
                attachCallbacks(activeSessions);
            }
            refreshActiveMedia();
        } catch (Throwable unused) {
        }
    }
}
