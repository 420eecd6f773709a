package dev.nimble.spatial;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.strangerfeed.sociable.R;

import dev.nimble.spatial.ble.SpatialForegroundService;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import unnamed.Action;
import unnamed.ActivityBase;
import unnamed.AppTheme;
import unnamed.ArrayFill;
import unnamed.BleLogLevel;
import unnamed.BroadcastProfileCommand;
import unnamed.BuildConfig;
import unnamed.ChatMessageCommand;
import unnamed.ClickAction;
import unnamed.CollectionExtensions;
import unnamed.CommandResult;
import unnamed.ComposableBlock;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposableLambdas;
import unnamed.ComposeHostView;
import unnamed.ComposeState;
import unnamed.ComposerSlots;
import unnamed.ConnectionState;
import unnamed.CoroutineScopes;
import unnamed.CrashHandler;
import unnamed.DebugCommandReceiver;
import unnamed.EffectBlock;
import unnamed.EmptyItems;
import unnamed.EmptyMarker;
import unnamed.EnvelopeProcessor;
import unnamed.EventCallback;
import unnamed.FetchCommand;
import unnamed.ForgetCommand;
import unnamed.IoUtils;
import unnamed.KnockCommand;
import unnamed.LaunchResult;
import unnamed.Layouts;
import unnamed.LifecycleOwners;
import unnamed.ListBuilders;
import unnamed.MarkReadCommand;
import unnamed.NowPlaying;
import unnamed.PairCommand;
import unnamed.PingCommand;
import unnamed.ProfileData;
import unnamed.PublishProfileCommand;
import unnamed.ReadableState;
import unnamed.ReportLaunchTask;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.ResultUtil;
import unnamed.RotateKeypairCommand;
import unnamed.SavedStateRegistryOwners;
import unnamed.SelfProfile;
import unnamed.ServiceCompanion;
import unnamed.SessionState;
import unnamed.SpatialBleController;
import unnamed.SpatialScreen;
import unnamed.StatusCodec;
import unnamed.StringExtensions;
import unnamed.StringListBuilder;
import unnamed.StringOps;
import unnamed.SystemBarColors;
import unnamed.SystemBarStyler;
import unnamed.TelemetryReporter;
import unnamed.ThemeDefaults;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.ValueConsumer;
import unnamed.ValueHandler;
import unnamed.ViewModelStoreOwners;

/**
 * Single-activity entry that renders the Spatial BLE screen and relays
 * device-to-device commands through [SpatialBleController].
 */
public final class MainActivity extends ActivityBase {
    /**
     * Stays null until onCreate assigns it. Every handler and lifecycle method below assumes it
     * has already been set.
     */
    public SpatialBleController controller;

    private BroadcastReceiver debugReceiver;

    /**
     * Both launchers are registered during construction, because the Activity Result API requires
     * registration before the activity is started.
     */
    private final ResultLauncher permissionLauncher = registerForActivityResult(new ResultContract(0), new ResultCallback(this, 0));
    private final ResultLauncher bluetoothEnableLauncher = registerForActivityResult(new ResultContract(1), new ResultCallback(this, 1));

    /**
     * The launcher result is ignored. Scanning is re-synced either way, so the controller reads
     * the Bluetooth state for itself.
     */
    private static final void bluetoothEnableLauncher$lambda$1(MainActivity activity, LaunchResult result) {
        SpatialBleController controller = activity.controller;
        controller.syncScanning();
    }

    /**
     * Individual grant results are not checked; syncScanning decides from the current permission
     * state.
     */
    private static final void permissionLauncher$lambda$0(MainActivity activity, Map results) {
        SpatialBleController controller = activity.controller;
        controller.syncScanning();
    }

    /**
     * These static bridges forward to the private lambda bodies below, so that the callback
     * objects can reach them.
     */
    public static Unit onFetch(MainActivity activity, String it) {
        return onCreate$lambda$41$lambda$40$lambda$23$lambda$22(activity, it);
    }

    public static Unit onOpenNotificationListenerSettings(MainActivity activity) {
        return onCreate$lambda$41$lambda$40$lambda$39$lambda$38(activity);
    }

    public static Unit onPair(MainActivity activity, String first, String second) {
        return onCreate$lambda$41$lambda$40$lambda$15$lambda$14(activity, first, second);
    }

    public static void onBluetoothEnableResult(MainActivity activity, LaunchResult result) {
        bluetoothEnableLauncher$lambda$1(activity, result);
    }

    public static Unit onKnock(MainActivity activity, String it) {
        return onCreate$lambda$41$lambda$40$lambda$27$lambda$26(activity, it);
    }

    public static Unit onRequestPermissions(MainActivity activity) {
        return onCreate$lambda$41$lambda$40$lambda$5$lambda$4(activity);
    }

    public static Unit onRotateIdentity(MainActivity activity) {
        return onCreate$lambda$41$lambda$40$lambda$13$lambda$12(activity);
    }

    public static Unit onPing(MainActivity activity, String it) {
        return onCreate$lambda$41$lambda$40$lambda$19$lambda$18(activity, it);
    }

    public static Unit onForget(MainActivity activity, String it) {
        return onCreate$lambda$41$lambda$40$lambda$25$lambda$24(activity, it);
    }

    public static Unit onSendChat(MainActivity activity, String first, String second) {
        return onCreate$lambda$41$lambda$40$lambda$21$lambda$20(activity, first, second);
    }

    public static Unit onOpenNowPlaying(MainActivity activity, NowPlaying track) {
        return onCreate$lambda$41$lambda$40$lambda$36$lambda$35(activity, track);
    }

    public static void onPermissionsResult(MainActivity activity, Map results) {
        permissionLauncher$lambda$0(activity, results);
    }

    public static Unit onRequestBluetoothEnable(MainActivity activity) {
        return onCreate$lambda$41$lambda$40$lambda$7$lambda$6(activity);
    }

    public static Unit renderRoot(MainActivity activity, UiComposer composer, int changed) {
        return onCreate$lambda$41(activity, composer, changed);
    }

    public static Unit onMarkRead(MainActivity activity, String it) {
        return onCreate$lambda$41$lambda$40$lambda$17$lambda$16(activity, it);
    }

    public static Unit onClearListItems(MainActivity activity) {
        return onCreate$lambda$41$lambda$40$lambda$29$lambda$28(activity);
    }

    public static Unit onClearEventStore(MainActivity activity) {
        return onCreate$lambda$41$lambda$40$lambda$31$lambda$30(activity);
    }

    public static Unit renderScreen(MainActivity activity, UiComposer composer, int changed) {
        return onCreate$lambda$41$lambda$40(activity, composer, changed);
    }

    public static Unit onOpenUrl(MainActivity activity, String it) {
        return onCreate$lambda$41$lambda$40$lambda$34$lambda$33(activity, it);
    }

    public static Unit onScanToggled(MainActivity activity, boolean enabled) {
        return onCreate$lambda$41$lambda$40$lambda$9$lambda$8(activity, enabled);
    }

    public static Unit applySettingsChange(MainActivity mainActivity, SelfProfile selfProfile, ProfileData profile) {
        return onCreate$lambda$41$lambda$40$lambda$11$lambda$10(mainActivity, selfProfile, profile);
    }

    private static final Unit onCreate$lambda$41(MainActivity activity, UiComposer composer, int changed) {
        UiComposerImpl impl;
        if ((changed & 3) == 2 && (impl = (UiComposerImpl) composer).isSkipping()) {
            impl.skipToGroupEnd();
        } else {
            AppTheme.render(ComposableLambdas.remember(-1402900193, new ComposableBlock(activity, 0), composer), composer, 6);
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the screen. It skips when the composer reports skipping and the change bits equal 2.
     */
    private static final Unit onCreate$lambda$41$lambda$40(MainActivity activity, UiComposer composer, int changed) {
        UiComposerImpl impl;
        if ((changed & 3) == 2 && (impl = (UiComposerImpl) composer).isSkipping()) {
            impl.skipToGroupEnd();
        } else {
            SpatialBleController controller = activity.controller;
            StateFlow stateHolder = controller.stateHolder;
            Object value = stateHolder.getValue();
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            CoroutineScopes scope = CoroutineScopes.INSTANCE;
            boolean sourceChanged = composerImpl.changed(scope) | composerImpl.changed(stateHolder);
            Object rememberedValue = composerImpl.nextSlot();
            EmptyMarker empty = ComposerSlots.EMPTY;
            // The first collector effect is rebuilt when the scope or the state store changes. The
            // screen state cell is created only once, seeded with the store's current value. The
            // third effect, which links the collector to that cell, is rebuilt only when the
            // collector changes.
            if (sourceChanged || rememberedValue == empty) {
                rememberedValue = new EffectBlock(scope, stateHolder, null, 20);
                composerImpl.updateValue(rememberedValue);
            }
            EventCallback collector = (EventCallback) rememberedValue;
            Object rememberedValue2 = composerImpl.nextSlot();
            if (rememberedValue2 == empty) {
                rememberedValue2 = ResultUtil.mutableStateOf(value, BuildConfig.STATE_POLICY);
                composerImpl.updateValue(rememberedValue2);
            }
            ComposeState screenState = (ComposeState) rememberedValue2;
            boolean collectorChanged = composerImpl.changed(collector);
            Object rememberedValue3 = composerImpl.nextSlot();
            if (collectorChanged || rememberedValue3 == empty) {
                rememberedValue3 = new EffectBlock(collector, screenState, null, 19);
                composerImpl.updateValue(rememberedValue3);
            }
            IoUtils.launchEffect(stateHolder, scope, (EventCallback) rememberedValue3, composerImpl);
            ConnectionState state = onCreate$lambda$41$lambda$40$lambda$2(screenState);
            boolean changed4 = composerImpl.changed(activity);
            Object rememberedValue4 = composerImpl.nextSlot();
            // Each callback is remembered and rebuilt only when the activity instance changes, so
            // SpatialScreen receives the same instances across recompositions. The slots are read
            // by position through nextSlot, so these blocks must keep the same order and the same
            // count on every composition.
            if (changed4 || rememberedValue4 == empty) {
                rememberedValue4 = new ClickAction(activity, 3);
                composerImpl.updateValue(rememberedValue4);
            }
            Action requestPermissions = (Action) rememberedValue4;
            boolean changed5 = composerImpl.changed(activity);
            Object rememberedValue5 = composerImpl.nextSlot();
            if (changed5 || rememberedValue5 == empty) {
                rememberedValue5 = new ClickAction(activity, 1);
                composerImpl.updateValue(rememberedValue5);
            }
            Action requestBluetoothEnable = (Action) rememberedValue5;
            boolean changed6 = composerImpl.changed(activity);
            Object rememberedValue6 = composerImpl.nextSlot();
            if (changed6 || rememberedValue6 == empty) {
                rememberedValue6 = new ValueConsumer(activity, 1);
                composerImpl.updateValue(rememberedValue6);
            }
            ValueHandler setBroadcasting = (ValueHandler) rememberedValue6;
            boolean changed7 = composerImpl.changed(activity);
            Object rememberedValue7 = composerImpl.nextSlot();
            if (changed7 || rememberedValue7 == empty) {
                rememberedValue7 = new ComposableBlock(activity, 1);
                composerImpl.updateValue(rememberedValue7);
            }
            EventCallback saveProfile = (EventCallback) rememberedValue7;
            boolean changed8 = composerImpl.changed(activity);
            Object rememberedValue8 = composerImpl.nextSlot();
            if (changed8 || rememberedValue8 == empty) {
                rememberedValue8 = new ClickAction(activity, 2);
                composerImpl.updateValue(rememberedValue8);
            }
            Action rotateIdentity = (Action) rememberedValue8;
            boolean changed9 = composerImpl.changed(activity);
            Object rememberedValue9 = composerImpl.nextSlot();
            if (changed9 || rememberedValue9 == empty) {
                rememberedValue9 = new ComposableBlock(activity, 2);
                composerImpl.updateValue(rememberedValue9);
            }
            EventCallback sendKnock = (EventCallback) rememberedValue9;
            boolean changed10 = composerImpl.changed(activity);
            Object rememberedValue10 = composerImpl.nextSlot();
            if (changed10 || rememberedValue10 == empty) {
                rememberedValue10 = new ValueConsumer(activity, 2);
                composerImpl.updateValue(rememberedValue10);
            }
            ValueHandler markRead = (ValueHandler) rememberedValue10;
            boolean changed11 = composerImpl.changed(activity);
            Object rememberedValue11 = composerImpl.nextSlot();
            if (changed11 || rememberedValue11 == empty) {
                rememberedValue11 = new ValueConsumer(activity, 3);
                composerImpl.updateValue(rememberedValue11);
            }
            ValueHandler acceptKnock = (ValueHandler) rememberedValue11;
            boolean changed12 = composerImpl.changed(activity);
            Object rememberedValue12 = composerImpl.nextSlot();
            if (changed12 || rememberedValue12 == empty) {
                rememberedValue12 = new ComposableBlock(activity, 3);
                composerImpl.updateValue(rememberedValue12);
            }
            EventCallback sendChat = (EventCallback) rememberedValue12;
            boolean changed13 = composerImpl.changed(activity);
            Object rememberedValue13 = composerImpl.nextSlot();
            if (changed13 || rememberedValue13 == empty) {
                rememberedValue13 = new ValueConsumer(activity, 4);
                composerImpl.updateValue(rememberedValue13);
            }
            ValueHandler disconnect = (ValueHandler) rememberedValue13;
            boolean changed14 = composerImpl.changed(activity);
            Object rememberedValue14 = composerImpl.nextSlot();
            if (changed14 || rememberedValue14 == empty) {
                rememberedValue14 = new ValueConsumer(activity, 5);
                composerImpl.updateValue(rememberedValue14);
            }
            ValueHandler mute = (ValueHandler) rememberedValue14;
            boolean changed15 = composerImpl.changed(activity);
            Object rememberedValue15 = composerImpl.nextSlot();
            if (changed15 || rememberedValue15 == empty) {
                rememberedValue15 = new ValueConsumer(activity, 6);
                composerImpl.updateValue(rememberedValue15);
            }
            ValueHandler unmute = (ValueHandler) rememberedValue15;
            boolean changed16 = composerImpl.changed(activity);
            Object rememberedValue16 = composerImpl.nextSlot();
            if (changed16 || rememberedValue16 == empty) {
                rememberedValue16 = new ClickAction(activity, 4);
                composerImpl.updateValue(rememberedValue16);
            }
            Action clearLog = (Action) rememberedValue16;
            boolean changed17 = composerImpl.changed(activity);
            Object rememberedValue17 = composerImpl.nextSlot();
            if (changed17 || rememberedValue17 == empty) {
                rememberedValue17 = new ClickAction(activity, 5);
                composerImpl.updateValue(rememberedValue17);
            }
            Action clearEvents = (Action) rememberedValue17;
            boolean changed18 = composerImpl.changed(activity);
            Object rememberedValue18 = composerImpl.nextSlot();
            if (changed18 || rememberedValue18 == empty) {
                rememberedValue18 = new ValueConsumer(activity, 7);
                composerImpl.updateValue(rememberedValue18);
            }
            ValueHandler openUrl = (ValueHandler) rememberedValue18;
            boolean changed19 = composerImpl.changed(activity);
            Object rememberedValue19 = composerImpl.nextSlot();
            if (changed19 || rememberedValue19 == empty) {
                rememberedValue19 = new ValueConsumer(activity, 0);
                composerImpl.updateValue(rememberedValue19);
            }
            ValueHandler openNowPlaying = (ValueHandler) rememberedValue19;
            boolean changed20 = composerImpl.changed(activity);
            Object rememberedValue20 = composerImpl.nextSlot();
            if (changed20 || rememberedValue20 == empty) {
                rememberedValue20 = new ClickAction(activity, 0);
                composerImpl.updateValue(rememberedValue20);
            }
            // The callbacks are passed by position, so their order must match the parameter order
            // of SpatialScreen.render.
            SpatialScreen.render(state, requestPermissions, requestBluetoothEnable, setBroadcasting, saveProfile, rotateIdentity, sendKnock, markRead, acceptKnock, sendChat, disconnect, mute, unmute, clearLog, clearEvents, openUrl, openNowPlaying, (Action) rememberedValue20, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Publishes the own profile first, then broadcasts the given profile. Advertising is refreshed
     * only when the publish result reports an update; the broadcast result is never checked.
     */
    private static final Unit onCreate$lambda$41$lambda$40$lambda$11$lambda$10(MainActivity activity, SelfProfile selfProfile, ProfileData profile) {
        SpatialBleController controller = activity.controller;
        EnvelopeProcessor eventLog = controller.eventLog;
        CommandResult commandResult = eventLog.dispatchCommand(new PublishProfileCommand(selfProfile));
        eventLog.dispatchCommand(new BroadcastProfileCommand(profile));
        if (commandResult.updated) {
            controller.updateAdvertising();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$41$lambda$40$lambda$13$lambda$12(MainActivity activity) {
        SpatialBleController controller = activity.controller;
        EnvelopeProcessor eventLog = controller.eventLog;
        // The ephemeral ID is read from the state store after the rotate command has been
        // dispatched, so the log line shows the value produced by the rotation.
        CommandResult commandResult = eventLog.dispatchCommand(RotateKeypairCommand.INSTANCE);
        String logLine = "Rotated ephemeral ID & P-256 keypair -> " + ((SessionState) eventLog.valueCache.getValue()).ephemeralId;
        controller.appendLog(BleLogLevel.INFO, logLine);
        // Advertising is restarted only when the rotation reports a change, so an unchanged
        // identity leaves the current advertisement running.
        if (commandResult.updated) {
            controller.updateAdvertising();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$41$lambda$40$lambda$15$lambda$14(MainActivity activity, String first, String second) {
        // Pair, mark-read, ping and chat go through controller.handleCommand. Fetch, forget and
        // knock below are dispatched straight to the event log.
        activity.controller.handleCommand(new PairCommand(first, second));
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$41$lambda$40$lambda$17$lambda$16(MainActivity activity, String it) {
        activity.controller.handleCommand(new MarkReadCommand(it));
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$41$lambda$40$lambda$19$lambda$18(MainActivity activity, String it) {
        activity.controller.handleCommand(new PingCommand(it));
        return Unit.INSTANCE;
    }

    private static final ConnectionState onCreate$lambda$41$lambda$40$lambda$2(ReadableState state) {
        return (ConnectionState) state.getValue();
    }

    private static final Unit onCreate$lambda$41$lambda$40$lambda$21$lambda$20(MainActivity activity, String first, String second) {
        activity.controller.handleCommand(new ChatMessageCommand(first, second));
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$41$lambda$40$lambda$23$lambda$22(MainActivity activity, String it) {
        activity.controller.handleCommand(new FetchCommand(it));
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$41$lambda$40$lambda$25$lambda$24(MainActivity activity, String it) {
        activity.controller.eventLog.dispatchCommand(new ForgetCommand(it));
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$41$lambda$40$lambda$27$lambda$26(MainActivity activity, String it) {
        activity.controller.eventLog.dispatchCommand(new KnockCommand(it));
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$41$lambda$40$lambda$29$lambda$28(MainActivity activity) {
        // Clears the list items by swapping in a copy of the state whose last list field is empty.
        // The loop re-reads the current value and retries until compareAndSet succeeds, so a
        // concurrent update to the state is not overwritten with a stale copy.
        SpatialBleController controller = activity.controller;
        MutableStateFlow state = controller.state;
        while (true) {
            Object old = state.getValue();
            ConnectionState updated = ConnectionState.copy((ConnectionState) old, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, null, EmptyItems.INSTANCE, 131071);
            if (state.compareAndSet(old, updated)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$41$lambda$40$lambda$31$lambda$30(MainActivity activity) {
        SpatialBleController controller = activity.controller;
        controller.clearEventStore();
        return Unit.INSTANCE;
    }

    /**
     * Only a URL that passes StatusCodec.sanitizeUrl is opened, and a null result opens nothing.
     * Errors from startActivity, such as no handler being available, are swallowed so that a tap
     * cannot crash the activity.
     */
    private static final Unit onCreate$lambda$41$lambda$40$lambda$34$lambda$33(MainActivity activity, String it) {
        String safeUrl = StatusCodec.sanitizeUrl(it);
        if (safeUrl != null) {
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(safeUrl)));
            } catch (Throwable th) {
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$41$lambda$40$lambda$36$lambda$35(MainActivity activity, NowPlaying track) {
        activity.openNowPlayingInApp(track);
        return Unit.INSTANCE;
    }

    /**
     * Errors are swallowed in case the settings screen cannot be opened on this device.
     */
    private static final Unit onCreate$lambda$41$lambda$40$lambda$39$lambda$38(MainActivity activity) {
        try {
            activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        } catch (Throwable th) {
        }
        return Unit.INSTANCE;
    }

    /**
     * Requests the BLE permissions, plus the notification permission on API 33 and above, where it
     * is a runtime permission. The builder is frozen before it is converted; an empty builder is
     * replaced by the shared EMPTY list before the array is made.
     */
    private static final Unit onCreate$lambda$41$lambda$40$lambda$5$lambda$4(MainActivity activity) {
        StringListBuilder permissions = new StringListBuilder(10);
        List blePermissions = Arrays.asList(SpatialBleController.blePermissions);
        permissions.addAll(blePermissions);
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add("android.permission.POST_NOTIFICATIONS");
        }
        // Freeze the builder into a read-only list
        permissions.checkMutable();
        permissions.readOnly = true;
        String[] requested = (String[]) (permissions.length <= 0 ? StringListBuilder.EMPTY : permissions).toArray(new String[0]);
        activity.permissionLauncher.launch(requested);
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$41$lambda$40$lambda$7$lambda$6(MainActivity activity) {
        activity.bluetoothEnableLauncher.launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
        return Unit.INSTANCE;
    }

    /**
     * Turning broadcasting off stops the advertiser and marks the foreground service as not running,
     * with empty text. Turning it on leaves the work of starting up again to syncScanning.
     */
    private static final Unit onCreate$lambda$41$lambda$40$lambda$9$lambda$8(MainActivity activity, boolean enabled) {
        SpatialBleController controller = activity.controller;
        controller.advertising = enabled;
        if (!enabled) {
            controller.advertiser.stop();
            Context context = controller.context;
            ServiceCompanion.setRunning(context, false, "");
        } else {
            controller.syncScanning();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a search query from the trimmed title and the trimmed artist, leaving out the artist
     * when null and dropping empty parts. For example, title " Song " with artist "Band" gives
     * "Song Band", which encodes to "Song%20Band". Each candidate URL is then tried in order.
     */
    private final void openNowPlayingInApp(NowPlaying track) {
        try {
            String title = StringExtensions.trim(track.title).toString();
            String artist = track.artist;
            String srcLower = null;
            ArrayList parts = ArrayFill.asMutableList(new String[]{title, artist != null ? StringExtensions.trim(artist).toString() : null});
            ArrayList nonEmpty = new ArrayList<>();
            int size = parts.size();
            int i = 0;
            while (i < size) {
                Object part = parts.get(i);
                i++;
                if (((String) part).length() > 0) {
                    nonEmpty.add(part);
                }
            }
            String queryStr = CollectionExtensions.joinToString(nonEmpty, " ", null, null, null, 62);
            List searchUrls;
            // A blank query yields no candidates, so nothing is opened.
            if (StringExtensions.isEmptyOrBlank(queryStr)) {
                searchUrls = EmptyItems.INSTANCE;
            } else {
                String encoded = URLEncoder.encode(queryStr, "UTF-8");
                // URLEncoder turns spaces into "+", and these are swapped for "%20" so that
                // path-style search URLs also receive a proper space.
                String query = StringOps.replaceLiteral(encoded, "+", "%20");
                String source = track.source;
                // A null source becomes "" after this block, so the matching below never sees null
                // and falls through to the default search.
                if (source != null) {
                    String src = StringExtensions.trim(source).toString();
                    if (src != null) {
                        srcLower = src.toLowerCase(Locale.ROOT);
                    }
                }
                if (srcLower == null) {
                    srcLower = "";
                }
                // The order of the checks matters. The longer "youtube music" match must come
                // before the plain "youtube" match, or music sources would get the video search. A
                // source of exactly "music" counts the same as "apple music".
                if (StringExtensions.containsIgnoreCase(srcLower, "youtube music")) {
                    searchUrls = ListBuilders.listOf("https://music.youtube.com/search?q=" + query);
                } else if (StringExtensions.containsIgnoreCase(srcLower, "spotify")) {
                    // This source gets two candidates: the app URI scheme first, and then the web
                    // search as a fallback if no activity handles the scheme.
                    searchUrls = ListBuilders.listOfArray(new String[]{
                            "spotify:search:" + query,
                            "https://open.spotify.com/search/" + query
                    });
                } else if (StringExtensions.containsIgnoreCase(srcLower, "apple music") || srcLower.equals("music")) {
                    searchUrls = ListBuilders.listOf("https://music.apple.com/search?term=" + query);
                } else if (StringExtensions.containsIgnoreCase(srcLower, "youtube")) {
                    searchUrls = ListBuilders.listOf("https://www.youtube.com/results?search_query=" + query);
                } else if (StringExtensions.containsIgnoreCase(srcLower, "soundcloud")) {
                    searchUrls = ListBuilders.listOf("https://soundcloud.com/search?q=" + query);
                } else if (StringExtensions.containsIgnoreCase(srcLower, "tidal")) {
                    searchUrls = ListBuilders.listOf("https://listen.tidal.com/search?q=" + query);
                } else if (StringExtensions.containsIgnoreCase(srcLower, "pocket casts")) {
                    searchUrls = ListBuilders.listOf("https://play.pocketcasts.com/search?q=" + query);
                } else {
                    searchUrls = ListBuilders.listOf("https://music.youtube.com/search?q=" + query);
                }
            }

            // Try each candidate until one resolves to an activity
            for (String url : (List<String>) searchUrls) {
                boolean opened;
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    opened = true;
                } catch (Throwable runCatching) {
                    opened = false;
                }
                if (opened) {
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever the outer block throws without wrapping it, including the checked
            // exception declared by URLEncoder.encode.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The receiver is registered only when the application is debuggable. On API 33 and above,
     * registerReceiver requires an explicit export flag. The receiver is kept in debugReceiver so
     * that onDestroy can unregister it.
     */
    private final void registerDebugCommandReceiverIfDebuggable() {
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            DebugCommandReceiver receiver = new DebugCommandReceiver(this);
            debugReceiver = receiver;
            IntentFilter filter = new IntentFilter("com.strangerfeed.sociable.DEBUG_CMD");
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
                return;
            }
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge: transparent status bar, opaque dark navigation bar
        SystemBarColors statusBarColors = new SystemBarColors(0, 0);
        SystemBarColors navigationBarColors = new SystemBarColors(-16315628, -16315628);
        int defaultScrim = ThemeDefaults.DEFAULT_SCRIM;
        View decor = getWindow().getDecorView();
        SystemBarStyler styler = new SystemBarStyler();
        Window window = getWindow();
        styler.apply(statusBarColors, navigationBarColors, window, decor, true, true);
        Window configuredWindow = getWindow();
        styler.configure(configuredWindow);

        // Create notification channels for FGS & alerts
        Context context = getApplicationContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The radio channel uses low importance and no badge. The alerts channel uses high
        // importance.
        NotificationChannel radioChannel = new NotificationChannel("spatial_ble_radio", "Sociable Spatial Radio", NotificationManager.IMPORTANCE_LOW);
        radioChannel.setDescription("Keeps BLE beacon broadcasting and scanning active in the background");
        radioChannel.setShowBadge(false);

        NotificationChannel socialChannel = new NotificationChannel("spatial_social_alerts", "Sociable Connections & Chat", NotificationManager.IMPORTANCE_HIGH);
        socialChannel.setDescription("Alerts for people saying hi, new connections, and encrypted nearby chat");

        notificationManager.createNotificationChannel(radioChannel);
        notificationManager.createNotificationChannel(socialChannel);

        // Install the crash handler once per process
        Context appContext = getApplicationContext();
        // compareAndSet makes sure the crash handler is installed only once per process, even
        // though onCreate runs again each time the activity is recreated. The handler that was
        // installed before is passed into CrashHandler. The launch report runs on the telemetry
        // executor rather than on the main thread.
        if (TelemetryReporter.INSTALLED.compareAndSet(false, true)) {
            Context reporterContext = appContext.getApplicationContext();
            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previousHandler, reporterContext));
            TelemetryReporter.EXECUTOR.execute(new ReportLaunchTask(reporterContext, 0));
        }

        // The controller has to exist before the content is set and before the debug receiver is
        // registered, because every UI callback and lifecycle method here dereferences
        // activity.controller.
        this.controller = BuildConfig.FACTORY.create(this.getApplicationContext());
        registerDebugCommandReceiverIfDebuggable();

        ComposableBlock rootBlock = new ComposableBlock(this, 4);
        ComposableLambdaHolder content = new ComposableLambdaHolder(747169674, true, rootBlock);
        // If the content view already holds a ComposeHostView, only its content is replaced. A new
        // host view is created only when no such view is present.
        View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingView;
        if (existing instanceof ComposeHostView) {
            existingView = (ComposeHostView) existing;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeHostView hostView = new ComposeHostView(this);
        hostView.setParentCompositionContext(null);
        hostView.setContent(content);
        View decorView = getWindow().getDecorView();
        // The view-tree owner tags are set only when they are missing, and they are set before
        // setContentView attaches the host view, so the composition can find the lifecycle, the
        // ViewModel store and the saved-state registry.
        if (LifecycleOwners.find(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelStoreOwners.find(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateRegistryOwners.find(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(hostView, Layouts.DEFAULT_PARAMS);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set after super.onStart and cleared before super.onStop, so the flag is true only while
        // the activity is between those two calls.
        BuildConfig.IN_FOREGROUND = true;
    }

    @Override
    public void onStop() {
        BuildConfig.IN_FOREGROUND = false;
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        SpatialBleController controller = this.controller;
        // Re-syncs scanning on every resume to pick up permission or Bluetooth changes made
        // outside the app.
        controller.syncScanning();
    }

    @Override
    public void onDestroy() {
        // Errors from unregistering are ignored, and the field is cleared whether or not the
        // unregister succeeded.
        BroadcastReceiver debugReceiver = this.debugReceiver;
        if (debugReceiver != null) {
            try {
                unregisterReceiver(debugReceiver);
            } catch (Throwable t) {
            }
        }
        this.debugReceiver = null;
        super.onDestroy();
    }

    /** Rethrows any throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
