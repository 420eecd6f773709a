/*
 * Ties the device's Bluetooth LE presence together. Session state from the EnvelopeProcessor
 * becomes a BeaconProfile, which is mirrored into one ConnectionState flow exposed read-only as
 * stateHolder. The profile is also pushed to a BleAdvertiser, which holds the GATT server and
 * advertising, and a BleMailbox, which holds the scanner and its background jobs. The constructor
 * wires callbacks into both, records the device name, launches two loops on its own scope and ends
 * with syncScanning. syncScanning decides from permissions and adapter state whether radio work
 * runs at all. updateAdvertising rebuilds the payload and the advertised name.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.util.Log;

import dev.nimble.spatial.media.NowPlayingListenerService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SpatialBleController {
    /**
     * Every one of these must pass the check in syncScanning; otherwise all advertising and
     * scanning is torn down.
     */
    public static final String[] blePermissions = {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT"};
    public final Context context;
    public final CoroutineScope scope;
    public final BluetoothManager bluetoothManager;
    public final EventCache eventStore;
    public final EnvelopeProcessor eventLog;
    /**
     * Raw list of discovered peers. refreshState drops blocked ones and attaches session profiles
     * before publishing them into state, and clearEventStore empties it.
     */
    public final MutableStateFlow nearbyPeers;
    /**
     * Each writer reads the value, copies it and calls compareAndSet, retrying against the new
     * value when another writer got in first. stateHolder is the read-only view of this same flow.
     */
    public final MutableStateFlow state;
    public final StateFlow stateHolder;
    /**
     * When false, updateAdvertising stops the advertiser, and syncScanning skips advertising even
     * when permissions and Bluetooth are available.
     */
    public boolean advertising;
    public final boolean scanEnabled;
    public final BleAdvertiser advertiser;
    public final BleMailbox mailbox;

    public SpatialBleController(Context context) {
        this.context = context;
        // SupervisorJob keeps a failure in one launched coroutine from cancelling the scope or the
        // other loops; work runs on the default dispatcher.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        this.scope = scope;
        Object systemService = context.getSystemService("bluetooth");
        // Calling getClass on a null service throws NullPointerException here, so the controller
        // never holds a null BluetoothManager.
        systemService.getClass();
        BluetoothManager bluetoothManager = (BluetoothManager) systemService;
        this.bluetoothManager = bluetoothManager;
        File file = new File(context.getFilesDir(), "spatial_events.jsonl");
        EnvelopeStore envelopeStore = new EnvelopeStore(file);
        EventCache eventStore = new EventCache(11);
        this.eventStore = eventStore;
        EnvelopeProcessor eventLog = new EnvelopeProcessor(envelopeStore, new ControllerCallback(this, 0));
        this.eventLog = eventLog;
        MutableStateFlow peersFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.nearbyPeers = peersFlow;
        // Starts with every flag false, empty collections, default profile objects and an all-zero
        // Counter until syncScanning and refreshState fill it in.
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new ConnectionState(false, false, false, false, null, null, new SelfProfile(), new ProfileData(null, null, null), null, null, false, CollectionsKt.emptyList(), MapsKt.emptyMap(), SetsKt.emptySet(), 0, CollectionsKt.emptyList(), new Counter(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0, 0), CollectionsKt.emptyList()));
        this.state = stateFlow;
        this.stateHolder = FlowKt.asStateFlow(stateFlow);
        this.advertising = true;
        this.scanEnabled = true;
        ControllerCallback advertiserStatusCallback = new ControllerCallback(this, 1);
        ControllerAction cardReadCounter = new ControllerAction(0, this);
        ControllerCallback envelopeCallback = new ControllerCallback(this, 2);
        // Both log references point at appendLog by name and signature, so advertiser and mailbox
        // messages land in the same state log; they differ only in their last argument.
        AppendLogReference advertiserLog = new AppendLogReference(2, this, SpatialBleController.class, "appendLog", "appendLog(Ldev/nimble/spatial/ble/BleLogLevel;Ljava/lang/String;)V", 0, 0, 1);
        this.advertiser = new BleAdvertiser(context, advertiserStatusCallback, cardReadCounter, envelopeCallback, advertiserLog);
        ControllerAction selfIdentity = new ControllerAction(1, this);
        ControllerGetter nearbyPeerStore = new ControllerGetter(this, 0);
        ControllerGetter syncedProfileStore = new ControllerGetter(this, 1);
        ControllerGetter seenHandleStore = new ControllerGetter(this, 2);
        ControllerCallback scanStatusCallback = new ControllerCallback(this, 3);
        ControllerHandler radioCounters = new ControllerHandler(5, this);
        AppendLogReference mailboxLog = new AppendLogReference(2, this, SpatialBleController.class, "appendLog", "appendLog(Ldev/nimble/spatial/ble/BleLogLevel;Ljava/lang/String;)V", 0, 0, 2);
        this.mailbox = new BleMailbox(context, scope, selfIdentity, nearbyPeerStore, syncedProfileStore, seenHandleStore, scanStatusCallback, radioCounters, mailboxLog);
        String model = Build.MODEL;
        // A null Build.MODEL is replaced by a fixed name. The name is dispatched before the loops
        // launch, so the session state already holds it.
        String deviceName = model == null ? "Pixel 10 Pro" : model;
        eventLog.dispatchCommand(new DeviceNameCommand(deviceName));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ControllerLoop(this, null, 0));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ControllerLoop(this, null, 1));
        // Called last so that the advertiser, mailbox and both flows are assigned before any radio
        // work or state write happens.
        syncScanning();
    }

    /**
     * Maps session state and the current track to the broadcast profile, reading only the clock
     * and Build.MODEL besides its arguments. Blank fields fall back to defaults: the display name
     * to "Pixel" and the emoji to "✨". The model becomes "Android" when null, otherwise its first
     * 24 characters. The link is kept only when sanitizeUrl returns non-null, and a blank label
     * becomes null. An empty channel becomes null and the timestamp is in whole seconds. The last
     * flag is false only for VENUE and BROWSE_ONLY modes.
     */
    public static BeaconProfile buildPayload(SessionState sessionState, NowPlaying nowPlaying) {
        SelfProfile selfProfile = sessionState.profile;
        UUID uuid = StatusCodec.namespaceV1;
        String linkUrl = StatusCodec.sanitizeUrl(selfProfile.linkUrl);
        StatusLink statusLink = null;
        if (linkUrl != null) {
            String linkLabel = StringsKt.trim(selfProfile.linkLabel).toString();
            statusLink = new StatusLink(linkUrl, linkLabel.length() == 0 ? null : linkLabel);
        }
        // The live track is used only when sharing is on and one is given. Otherwise a manual
        // entry from manualTitle is used unless isBlank rejects it. An artist that is empty after
        // trim becomes null.
        NowPlaying track = selfProfile.shareNowPlaying && nowPlaying != null ? nowPlaying : !StringsKt.isBlank(selfProfile.manualTitle) ? new NowPlaying(StringsKt.trim(selfProfile.manualTitle).toString(), ((CharSequence) StringsKt.trim(selfProfile.manualArtist).toString()).length() == 0 ? null : StringsKt.trim(selfProfile.manualArtist).toString(), "Manual", true) : null;
        long now = System.currentTimeMillis();
        Long expiresAt = selfProfile.statusExpiresAt;
        // An expired status is not broadcast
        String status = (expiresAt == null || now <= expiresAt.longValue()) ? StringsKt.trim(selfProfile.statusText).toString() : null;
        if (status != null && status.length() == 0) {
            status = null;
        }
        String id = sessionState.id;
        // Only the low 8 bits are broadcast; for example, counter 300 becomes 44 and -1 becomes
        // 255.
        int counter = sessionState.counter & 255;
        String displayName = StringsKt.trim(selfProfile.displayName).toString();
        if (displayName.length() == 0) {
            displayName = "Pixel";
        }
        String emoji = StringsKt.trim(selfProfile.emoji).toString();
        if (emoji.length() == 0) {
            emoji = "✨";
        }
        String accent = StatusCodec.normalizeAccent(selfProfile.accent);
        String buildModel = Build.MODEL;
        String model = buildModel != null ? StringsKt.take(buildModel, 24) : "Android";
        String channel = sessionState.channel;
        return new BeaconProfile(2, id, counter, displayName, emoji, status, statusLink, track, accent, model, -59, channel.length() == 0 ? null : channel, now / 1000, selfProfile.mode.code, true ^ (selfProfile.mode == BroadcastMode.VENUE || selfProfile.mode == BroadcastMode.BROWSE_ONLY));
    }

    /**
     * Each call writes to logcat under NimbleBLE and prepends the entry, so state.log is
     * newest-first; once 120 entries exist, adding one drops the oldest. The loop re-reads and
     * retries whenever compareAndSet loses to a concurrent writer.
     */
    public final void appendLog(BleLogLevel level, String text) {
        Log.i("NimbleBLE", "[" + level.name() + "] " + text);
        MutableStateFlow mutableStateFlow = this.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            ConnectionState state = (ConnectionState) value;
            // Keep only the newest 120 log entries
            if (mutableStateFlow.compareAndSet(value, ConnectionState.copy(state, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, null, CollectionsKt.take(CollectionsKt.plus(CollectionsKt.listOf(new LogEntry(level, text)), state.log), 120), 131071))) {
                return;
            }
        }
    }

    /**
     * An empty list launches nothing. Otherwise the list and delayMs go to one EventDispatch
     * coroutine on scope, and this method returns without waiting for it.
     */
    public final void dispatchEvents(List events, long delayMs) {
        if (events.isEmpty()) {
            return;
        }
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventDispatch(delayMs, events, this, null));
    }

    /**
     * Runs the command through the processor. A warning is logged only for a rejection that
     * carries a reason. Produced events are dispatched with zero delay even when the command was
     * rejected. Advertising is rebuilt only when the profile changed.
     */
    public final void handleCommand(SpatialCommand command) {
        CommandResult result = this.eventLog.dispatchCommand(command);
        List list = result.events;
        if (!result.accepted && result.reason != null) {
            appendLog(BleLogLevel.WARN, "Command rejected: " + result.reason);
        }
        if (!list.isEmpty()) {
            dispatchEvents(list, 0L);
        }
        if (result.profileChanged) {
            updateAdvertising();
        }
    }

    /**
     * Recomputes the derived parts of state from the session and nearbyPeers, with the beacon
     * rebuilt from the current track.
     */
    public final void refreshState() {
        Object value;
        SessionState sessionState = (SessionState) this.eventLog.valueCache.getValue();
        MutableStateFlow mutableStateFlow = this.state;
        BeaconProfile beaconProfile = buildPayload(sessionState, ((ConnectionState) mutableStateFlow.getValue()).nowPlaying);
        Map profiles = sessionState.peers;
        Iterable allPeers = (Iterable) this.nearbyPeers.getValue();
        ArrayList visiblePeers = new ArrayList();
        for (Object element : allPeers) {
            String peerId = ((PeerRecord) element).peerId();
            // Peers with no id cannot be matched against the block set, so they are always kept.
            if (peerId == null || !sessionState.blocked.contains(peerId)) {
                visiblePeers.add(element);
            }
        }
        ArrayList currentPeers = new ArrayList(qg.V(visiblePeers));
        for (Object item : visiblePeers) {
            PeerRecord peerRecord = (PeerRecord) item;
            String identifier = peerRecord.peerId();
            // Each visible peer is republished with the session's profile for its id attached, or
            // with none when it has no id or no profile.
            currentPeers.add(PeerRecord.copy(peerRecord, null, false, false, identifier != null ? (PeerProfile) profiles.get(identifier) : null, 32767));
        }
        SelfProfile selfProfile = sessionState.profile;
        ProfileData profileData = sessionState.profileData;
        Set ignored = sessionState.blocked;
        int incomingKnocks = 0;
        Iterable knockCandidates = profiles.values();
        if (!(knockCandidates instanceof Collection) || !((Collection) knockCandidates).isEmpty()) {
            for (Object element : knockCandidates) {
                PeerProfile profile = (PeerProfile) element;
                // Knocks from blocked ids are not counted; the negative check throws if the count
                // ever wraps past Integer.MAX_VALUE.
                if (profile.state == PeerState.INCOMING_KNOCK && !ignored.contains(profile.id) && ++incomingKnocks < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        ArrayList unblockedProfiles = new ArrayList();
        for (Object element : profiles.values()) {
            if (!ignored.contains(((PeerProfile) element).id)) {
                unblockedProfiles.add(element);
            }
        }
        // The badge total is incoming knocks plus unread messages of unblocked peers. For example,
        // one knocking peer with 3 unread and another peer with 2 unread gives 1 + 5 = 6.
        int totalUnread = 0;
        for (Object element : unblockedProfiles) {
            totalUnread += ((PeerProfile) element).unreadCount;
        }
        List chatRequests = sessionState.chatRequests;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ConnectionState.copy((ConnectionState) value, false, false, false, false, null, null, selfProfile, profileData, beaconProfile, null, false, currentPeers, profiles, ignored, incomingKnocks + totalUnread, chatRequests, null, null, 198207)));
    }

    /**
     * Reconciles radio work with permissions, adapter state and the notification listener setting,
     * writing them to state and running refreshState first. Only when permissions are granted and
     * Bluetooth is on are advertising and scanning started. Otherwise the advertiser and any scan
     * are stopped, both mailbox jobs are cancelled and cleared, and the foreground service is
     * updated with false. Repeated calls do not start a second scan or duplicate a running job.
     */
    public final void syncScanning() {
        Context context = this.context;
        boolean permissionsGranted = true;
        for (String permission : blePermissions) {
            if (p71.n(context, permission) != 0) {
                permissionsGranted = false;
                break;
            }
        }
        Object enabledResult;
        try {
            BluetoothAdapter adapter = this.bluetoothManager.getAdapter();
            enabledResult = adapter != null && adapter.isEnabled();
        } catch (Throwable th) {
            // Any exception while reading the adapter is treated the same as Bluetooth being off.
            enabledResult = new br0(th);
        }
        boolean bluetoothEnabled = (Boolean) (enabledResult instanceof br0 ? Boolean.FALSE : enabledResult);
        MutableStateFlow nowPlayingState = NowPlayingStore.state;
        // Whether our notification listener is among the enabled ones
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        boolean listenerEnabled = false;
        if (listeners != null) {
            String fullName = new ComponentName(context, NowPlayingListenerService.class).flattenToString();
            String shortName = new ComponentName(context, NowPlayingListenerService.class).flattenToShortString();
            // The setting holds colon-separated component names. Both the full and the short
            // flattened form are accepted, compared case-sensitively.
            List entries = StringsKt.split(listeners, new String[]{":"}, false, 0);
            for (String entry : (List<String>) entries) {
                if (StringsKt.equals(entry, fullName, false) || StringsKt.equals(entry, shortName, false)) {
                    listenerEnabled = true;
                    break;
                }
            }
        }
        MutableStateFlow mutableStateFlow = this.state;
        Object value;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ConnectionState.copy((ConnectionState) value, permissionsGranted, bluetoothEnabled, false, false, null, null, null, null, null, null, listenerEnabled, null, null, null, 0, null, null, null, 261116)));
        refreshState();
        BleMailbox mailbox = this.mailbox;
        if (permissionsGranted && bluetoothEnabled) {
            if (this.advertising) {
                updateAdvertising();
            } else {
                ForegroundServiceLauncher.update(context, false, "");
            }
            if (this.scanEnabled) {
                AppendLogReference logger = mailbox.logger;
                CoroutineScope mailboxScope = mailbox.scope;
                ControllerCallback statusCallback = mailbox.statusCallback;
                BluetoothAdapter adapter = mailbox.bluetoothManager.getAdapter();
                // The mailbox re-reads its own adapter instead of reusing bluetoothEnabled, so it
                // reports "Bluetooth is off" if the adapter went off in between.
                if (adapter != null && adapter.isEnabled()) {
                    BluetoothLeScanner bluetoothLeScanner = adapter.getBluetoothLeScanner();
                    if (bluetoothLeScanner == null) {
                        statusCallback.e(Boolean.FALSE, "BLE scanner unavailable");
                    } else if (!mailbox.scanning) {
                        mailbox.scanner = bluetoothLeScanner;
                        // Only advertisements carrying the namespaceV1 service UUID are reported;
                        // updateAdvertising uses the same UUID for its GATT service.
                        List filters = CollectionsKt.listOf(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(StatusCodec.namespaceV1)).build());
                        // In the Android API, scan mode 2 is SCAN_MODE_LOW_LATENCY, callback type
                        // 1 is CALLBACK_TYPE_ALL_MATCHES and match mode 1 is
                        // MATCH_MODE_AGGRESSIVE.
                        ScanSettings settings = new ScanSettings.Builder().setScanMode(2).setCallbackType(1).setMatchMode(1).build();
                        Object startResult;
                        try {
                            bluetoothLeScanner.startScan(filters, settings, mailbox.scanCallback);
                            // scanning is set only after startScan returns, so a throwing
                            // startScan leaves it false for the error path below.
                            mailbox.scanning = true;
                            statusCallback.e(Boolean.TRUE, null);
                            logger.log(BleLogLevel.RX, "Scanning for nearby spatial beacons\u2026");
                            Job cleanupJob = mailbox.cleanupJob;
                            // Background jobs are relaunched only when absent or when isActive reports
                            // them no longer running, so each runs at most once.
                            if (cleanupJob == null || !cleanupJob.isActive()) {
                                mailbox.cleanupJob = BuildersKt.launch(mailboxScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScannerTask(mailbox, null, 17));
                            }
                            Job fetchJob = mailbox.fetchJob;
                            if (fetchJob == null || !fetchJob.isActive()) {
                                mailbox.fetchJob = BuildersKt.launch(mailboxScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScannerTask(mailbox, null, 18));
                            }
                            startResult = Unit.INSTANCE;
                        } catch (Throwable th) {
                            startResult = new br0(th);
                        }
                        // error is non-null only when something in the try block threw. It is then
                        // logged, and its message, or "Scan failed" when it has none, goes to
                        // statusCallback.
                        Throwable error = cr0.a(startResult);
                        if (error != null) {
                            mailbox.scanning = false;
                            logger.log(BleLogLevel.ERROR, "startScan failed: " + error.getMessage());
                            String message = error.getMessage();
                            statusCallback.e(Boolean.FALSE, message == null ? "Scan failed" : message);
                        }
                    }
                } else {
                    statusCallback.e(Boolean.FALSE, "Bluetooth is off");
                }
            }
            // Returning here skips the teardown below, which runs only when permissions or
            // Bluetooth are missing.
            return;
        }
        this.advertiser.stop();
        if (mailbox.scanning) {
            // Exceptions from stopScan are swallowed so that the job cancellation and status calls
            // below still run.
            try {
                BluetoothLeScanner scanner = mailbox.scanner;
                if (scanner != null) {
                    scanner.stopScan(mailbox.scanCallback);
                }
            } catch (Throwable ignored) {
            }
        }
        mailbox.scanning = false;
        Job cleanupJob = mailbox.cleanupJob;
        if (cleanupJob != null) {
            cleanupJob.cancel(null);
        }
        mailbox.cleanupJob = null;
        Job fetchJob = mailbox.fetchJob;
        if (fetchJob != null) {
            fetchJob.cancel(null);
        }
        mailbox.fetchJob = null;
        mailbox.statusCallback.e(Boolean.FALSE, null);
        mailbox.logger.log(BleLogLevel.INFO, "Stopped scanning");
        ForegroundServiceLauncher.update(context, false, "");
    }

    /**
     * Empties the mailbox discovery maps, nearbyPeers and the EventCache before ClearCommand runs
     * through the processor. The counters in state are then copied with zero arguments.
     * Advertising is rebuilt only when that command reports a profile change.
     */
    public final void clearEventStore() {
        BleMailbox mailbox = this.mailbox;
        mailbox.discovered.clear();
        mailbox.lastSeen.clear();
        mailbox.pending.clear();
        this.nearbyPeers.setValue(CollectionsKt.emptyList());
        EventCache eventCache = this.eventStore;
        // Both maps are cleared while holding the cache's lock, so code using the same lock never
        // sees one cleared without the other.
        synchronized (eventCache.lock) {
            ((LinkedHashMap) eventCache.entries).clear();
            ((LinkedHashMap) eventCache.recent).clear();
        }
        CommandResult result = this.eventLog.dispatchCommand(ClearCommand.INSTANCE);
        appendLog(BleLogLevel.INFO, "Cleared Event Store and generated fresh identity");
        MutableStateFlow mutableStateFlow = this.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            ConnectionState current = (ConnectionState) value;
            if (mutableStateFlow.compareAndSet(value, ConnectionState.copy(current, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, Counter.copy(current.counters, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0, 0, 383), null, 196607))) {
                break;
            }
        }
        if (result.profileChanged) {
            updateAdvertising();
        }
    }

    /**
     * Rebuilds the beacon and stores it in state. It then either stops the advertiser and the
     * foreground notification, or pushes the new payload and name to the advertiser. Stopping
     * happens when advertising is off, the mode is BROWSE_ONLY, or the stored permission or
     * Bluetooth flags are false, so the values from the last syncScanning decide.
     */
    public final void updateAdvertising() {
        Object value;
        SessionState sessionState = (SessionState) this.eventLog.valueCache.getValue();
        MutableStateFlow mutableStateFlow = this.state;
        BeaconProfile beaconProfile = buildPayload(sessionState, ((ConnectionState) mutableStateFlow.getValue()).nowPlaying);
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ConnectionState.copy((ConnectionState) value, false, false, false, false, null, null, null, null, beaconProfile, null, false, null, null, null, 0, null, null, null, 261887)));
        boolean advertisingWanted = this.advertising;
        Context context = this.context;
        BleAdvertiser bleAdvertiser = this.advertiser;
        if (!advertisingWanted || sessionState.profile.mode == BroadcastMode.BROWSE_ONLY || !((ConnectionState) mutableStateFlow.getValue()).permissionsGranted || !((ConnectionState) mutableStateFlow.getValue()).bluetoothEnabled) {
            bleAdvertiser.stop();
            ForegroundServiceLauncher.update(context, false, "");
            return;
        }
        BluetoothManager bluetoothManager = bleAdvertiser.bluetoothManager;
        AtomicReference advertisedNameRef = bleAdvertiser.advertisedName;
        ControllerCallback statusCallback = bleAdvertiser.statusCallback;
        byte[] payload = StatusCodec.encodeStatus(beaconProfile);
        // Advertised name: "NB1:" + up to 12 hex chars of the id + ":" + two-digit hex counter
        String lowerId = beaconProfile.id.toLowerCase(Locale.ROOT);
        StringBuilder hexId = new StringBuilder();
        int length = lowerId.length();
        for (int i = 0; i < length; i++) {
            char ch = lowerId.charAt(i);
            if (('0' <= ch && ch <= '9') || ('a' <= ch && ch <= 'f')) {
                hexId.append(ch);
            }
        }
        // Example: id "A1B2-C3D4-E5F6-7890" keeps the hex characters "a1b2c3d4e5f67890", which are
        // cut to "a1b2c3d4e5f6"; with rev 10 this gives "NB1:a1b2c3d4e5f6:0a". An id with no hex
        // characters uses "000000".
        String idPart = StringsKt.take(hexId.toString(), 12);
        if (idPart.length() == 0) {
            idPart = "000000";
        }
        j4.o(16);
        // rev & 255 is printed in hex and left-padded to two digits; for example, 10 becomes 0a
        // and 255 becomes ff.
        String counterHex = Integer.toString(beaconProfile.rev & 255, 16);
        StringBuilder counterPart = new StringBuilder(2);
        for (int n = counterHex.length(); n < 2; n++) {
            counterPart.append('0');
        }
        counterPart.append(counterHex);
        String advertisedName = "NB1:" + idPart + ":" + counterPart;
        // Compared before the set below, so sameName tells whether the name differs from the one
        // advertised before.
        boolean sameName = advertisedName.equals(advertisedNameRef.get());
        bleAdvertiser.payload.set(payload);
        advertisedNameRef.set(advertisedName);
        bleAdvertiser.enabled = true;
        int payloadSize = payload.length;
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            statusCallback.e(Boolean.FALSE, "Bluetooth is off");
        } else {
            if (!adapter.isMultipleAdvertisementSupported()) {
                statusCallback.e(Boolean.FALSE, "BLE peripheral advertising unsupported on this device");
            } else if (bleAdvertiser.gattServer == null) {
                bleAdvertiser.advertisingStarted = false;
                BluetoothGattServer gattServer = bluetoothManager.openGattServer(bleAdvertiser.context, bleAdvertiser.gattCallback);
                if (gattServer == null) {
                    statusCallback.e(Boolean.FALSE, "Could not open GATT server");
                } else {
                    bleAdvertiser.gattServer = gattServer;
                    BluetoothGattService service = new BluetoothGattService(StatusCodec.namespaceV1, 0);
                    BluetoothGattCharacteristic statusCharacteristic = new BluetoothGattCharacteristic(StatusCodec.namespaceV2, 2, 1);
                    BluetoothGattCharacteristic eventCharacteristic = new BluetoothGattCharacteristic(StatusCodec.namespaceV3, 8, 16);
                    service.addCharacteristic(statusCharacteristic);
                    service.addCharacteristic(eventCharacteristic);
                    if (!gattServer.addService(service)) {
                        bleAdvertiser.logger.log(BleLogLevel.ERROR, "addService returned false");
                        statusCallback.e(Boolean.FALSE, "Failed to add GATT service");
                    }
                }
            } else if (bleAdvertiser.advertisingStarted && (!sameName || bleAdvertiser.advertiseCallback == null)) {
                bleAdvertiser.restartAdvertising();
            }
        }
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ConnectionState.copy((ConnectionState) value, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, Counter.copy(((ConnectionState) value).counters, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0, payloadSize, 255), null, 196607)));
        NowPlaying now = beaconProfile.nowPlaying;
        // Notification text prefers the track, as its title with the artist when present, then the
        // status, then a fixed fallback.
        String notificationText = now != null ? "🎵 " + now.title + (now.artist != null ? " — ".concat(now.artist) : "") : beaconProfile.status;
        if (notificationText == null) {
            notificationText = "Broadcasting nearby";
        }
        ForegroundServiceLauncher.update(context, true, notificationText);
    }
}
