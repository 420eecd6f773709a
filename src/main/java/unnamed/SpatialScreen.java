/*
 * Draws the main screen into the composer on each call, as one scrolling column followed by at
 * most one bottom sheet. Which sheet is open lives in a remembered state that holds INSPECTOR,
 * EDITOR, a peer id string or null. The dismiss, openEditor and openPeer lambdas write that state,
 * and the render that follows reads it at the end to pick the sheet. Each openNode is closed by an
 * endNode in the same nesting order, and the restart group opened at the start is closed on the
 * last line.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.c;
import kotlin.Unit;

/**
 * The main screen: the permission and Bluetooth prompts while they are missing, the broadcast switch, the own
 * room card, the radar, the muted peers and the nearby list. It owns which bottom sheet is open (the
 * inspector, the room-card editor or a peer's sheet, by peer id) and gives each sheet its dismiss.
 */
public final class SpatialScreen {
    /**
     * Plain objects compared by identity; a peer sheet stores a String id instead, and no String
     * equals these, so a peer id can never be taken for a sheet marker.
     */
    private static final Object INSPECTOR = new Object();
    private static final Object EDITOR = new Object();
    /**
     * Reads the density from the system resources on every call rather than from the composition;
     * only the radar receives it.
     */
    private static final ScreenDensity DENSITY = new ScreenDensity() {
        @Override
        public float getDensity() {
            return Resources.getSystem().getDisplayMetrics().density;
        }
    };

    private SpatialScreen() {
    }

    public static void render(ConnectionState state, Action onRequestPermissions, Action onRequestBluetoothEnable,
            ValueHandler onScanToggled, EventCallback onSaveProfile, Action onRotateIdentity, EventCallback onPair,
            ValueHandler onMarkRead, ValueHandler onPing, EventCallback onSendChat, ValueHandler onNotNow,
            ValueHandler onMute, ValueHandler onUnmute, Action onClearLog, Action onClearEvents, ValueHandler onOpenUrl,
            ValueHandler onOpenNowPlaying, Action onRequestNotificationAccess, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        // Paired with endRestartGroup at the end of render; the key is passed as it stands.
        impl.startRestartGroup(-1385467339);
        Object remembered = impl.rememberedValue();
        // On the first composition the slot holds the EMPTY sentinel, so a new state starting at
        // null (no sheet open) is stored. Later compositions reuse that state, so an open sheet
        // survives recomposition.
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = ResultUtil.stateOf(null, BuildConfig.equalityPolicy);
            impl.updateRememberedValue(remembered);
        }
        MutableValue sheet = (MutableValue) remembered;
        Action dismiss = () -> open(sheet, null);
        Action openEditor = () -> open(sheet, EDITOR);
        // Peer sheets are keyed by idOf, and the lookup in the sheet branch below uses idOf too;
        // the two must keep to the same rule.
        Consumer openPeer = peer -> open(sheet, idOf((PeerRecord) peer));

        // This column is closed before the sheets are drawn, so no sheet is placed inside the
        // scrolling content.
        impl.openNode("column", b.d(MathUtil.verticalScroll(c.b(nc0.a), MathUtil.rememberScrollState(impl)), 16.0F));
        impl.openNode("row", c.b(nc0.a));
        text(impl, "Sociable \u00b7 Live Nearby", Palette.primaryText, 20, FontWeight.BOLD, WeightKt.weight(1.0F));
        button(impl, "Inspector", () -> open(sheet, INSPECTOR));
        impl.endNode();
        // The permission prompt wins: when permissions are missing, the Bluetooth prompt is not
        // shown even if Bluetooth is also off.
        if (!state.permissionsGranted) {
            text(impl, "Bluetooth permissions are needed to find people nearby.", Palette.warning, 13, null, null);
            button(impl, "Grant permissions", onRequestPermissions);
        } else if (!state.bluetoothEnabled) {
            text(impl, "Bluetooth is off.", Palette.warning, 13, null, null);
            button(impl, "Turn on Bluetooth", onRequestBluetoothEnable);
        }

        impl.openNode("row", c.b(nc0.a));
        text(impl, "Broadcast my card", Palette.primaryText, 15, FontWeight.MEDIUM, WeightKt.weight(1.0F));
        androidx.compose.material3.a.a(state.advertising, onScanToggled, null, false, null, impl, 0);
        impl.endNode();
        // Both errors can show at once, advertise first; a null one is skipped.
        for (String error : new String[] {state.advertiseError, state.scanError}) {
            if (error != null) {
                text(impl, error, Palette.error, 12, null, null);
            }
        }

        SelfProfile self = state.selfProfile;
        impl.openNode("column", b.d(androidx.compose.foundation.a.c(Palette.surface, c.b(nc0.a)), 14.0F));
        text(impl, "YOUR ROOM CARD", Palette.labelText, 10, FontWeight.SEMI_BOLD, null);
        text(impl, self.emoji + " " + self.displayName, Palette.primaryText, 18, FontWeight.BOLD, null);
        // A blank status draws no line at all.
        if (!StringUtils.isBlank(self.statusText)) {
            text(impl, self.statusText, Palette.secondaryText, 13, null, null);
        }
        button(impl, "Edit card", openEditor);
        impl.endNode();

        // The accent falls back to Palette.accent when self.accent does not parse. The radar gets
        // openEditor and openPeer as its callbacks, so what it opens goes through the same sheet
        // state.
        BleCardsKt.BleStatusIcon(c.h(nc0.a, 320.0F, 320.0F), Alignments.CENTER, new ComposableLambdaHolder(1230480141, true,
                new PeerRadar(DENSITY, false, FloatAnimations.animateFloat(1.0F, null, "left", impl, 0),
                        FloatAnimations.animateFloat(1.0F, null, "right", impl, 0),
                        ColorParsing.parseOrDefault(self.accent, Palette.accent), state.advertising, openEditor, state.peers,
                        state.beacon, openPeer)), impl, 6);

        // One chip per muted id; its click hands that same id to onUnmute.
        for (Object muted : state.mutedPeers) {
            NearbyUi.StatusChip("\ud83d\udd07 " + muted + " \u00b7 Unmute", false, () -> onUnmute.invoke(muted), impl, 0);
        }
        // Here onPair always gets null as its second argument, while the peer sheet below receives
        // onPair itself and supplies both arguments.
        BleCardsKt.peerCards(state.peers, state.scanning, (Func1) id -> onPair.invoke(id, null), onPing, onOpenUrl,
                onOpenNowPlaying, openPeer, nc0.a, impl, 0);
        impl.endNode();

        // The identity checks come first; any other non-null value is a peer id stored by
        // openPeer.
        Object open = sheet.getValue();
        if (open == INSPECTOR) {
            NearbyUi.MessageRow(state, dismiss, onClearEvents, onClearLog, impl, 0);
        } else if (open == EDITOR) {
            NearbyUi.PeerDetailsCard(self, state.profileData, state.nowPlaying, state.notificationListenerEnabled, dismiss,
                    onSaveProfile, onRotateIdentity, onRequestNotificationAccess, impl, 0);
        } else if (open != null) {
            PeerRecord record = null;
            // The loop walks every peer and keeps the last one whose id matches. If the peer has
            // left the list, record stays null and the sheet still opens with that id and whatever
            // peerProfiles holds for it, which may also be null.
            for (Object peer : state.peers) {
                record = open.equals(idOf((PeerRecord) peer)) ? (PeerRecord) peer : record;
            }
            // The String cast holds because, apart from the two markers, only openPeer writes the
            // state, and idOf returns a String.
            NearbyUi.PeerListItem((String) open, record, (PeerProfile) state.peerProfiles.get(open), dismiss, onPair,
                    onPing::invoke, onNotNow::invoke, onSendChat, onMarkRead::invoke, onMute::invoke, onOpenUrl::invoke,
                    onOpenNowPlaying::invoke, impl, 0, 0);
        }
        impl.endRestartGroup();
    }

    /**
     * Returns Unit so the method can be the body of the Kotlin-typed callbacks above.
     */
    private static Unit open(MutableValue sheet, Object which) {
        sheet.setValue(which);
        return Unit.INSTANCE;
    }

    /** The id a peer's sheet and commands go by: its beacon id, or its key while no beacon name was read. */
    private static String idOf(PeerRecord peer) {
        return peer.peerId() != null ? peer.peerId() : peer.id;
    }

    private static void text(UiComposerImpl impl, String text, long color, int sp, FontWeight weight, UiModifier modifier) {
        TextKt.Text(text, modifier, color, TextUnits.sp(sp), weight, null, 0L, 0L, 0, false, 0, 0, null, impl, 0, 0,
                weight == null ? 131056 : 131024);
    }

    private static void button(UiComposerImpl impl, String label, Action onClick) {
        // The label is drawn with the composer the button passes into the lambda, not with impl.
        Buttons.button(onClick, null, true, null, null, null, null, null, (TripleCallback) (scope, labelComposer, changed) -> {
            TextKt.Text(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, (Composer) labelComposer, 0, 0, 131070);
            return Unit.INSTANCE;
        }, impl, 0, 18);
    }
}
