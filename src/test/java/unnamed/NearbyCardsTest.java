package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class NearbyCardsTest extends ScreenTestBase {
    private final Func1 onSayHi = value -> record("hi", value);
    private final Func1 onWaveBack = value -> record("wave", value);
    private final Func1 onOpenLink = value -> record("link", value);
    private final Func1 onOpenTrack = value -> record("track", value);
    private final Func1 onOpenPeer = value -> record("open", value);

    @Test
    public void theNearbyListShowsTheControllersPeersAndHandsTheirActionsThePeer() throws Exception {
        ConnectionState state = twoPeers();
        PeerRecord ada = (PeerRecord) state.peers.get(0);
        ComposeHostView host = compose((composer, changed) -> {
            BleCardsKt.peerCards(state.peers, state.scanning, onSayHi, onWaveBack, onOpenLink, onOpenTrack, onOpenPeer,
                    nc0.a, (UiComposer) composer, 0);
            return UnitValue.INSTANCE;
        });

        List<String> shown = texts(host, new ArrayList<>());
        assertEquals("Ada", shown.get(1));
        assertTrue(shown.indexOf("Bo") > shown.indexOf("Coffee by the window"));
        assertTrue(shown.containsAll(List.of("Right here", "Nearby", "Dancing", "Menu", "https://example.org/menu")));

        ((Button) find(host, "\ud83d\udc4b Say hi")).performClick();
        tap(host, "Menu");
        tap(host, "Coffee by the window");
        assertEquals(Arrays.asList("hi", "a1b2c3", "link", "https://example.org/menu", "open", ada), calls);
    }

    @Test
    public void withNoPeersTheNearbyListShowsItsEmptyState() {
        ConnectionState state = ui();
        ComposeHostView host = compose((composer, changed) -> {
            BleCardsKt.peerCards(state.peers, state.scanning, onSayHi, onWaveBack, onOpenLink, onOpenTrack, onOpenPeer,
                    nc0.a, (UiComposer) composer, 0);
            return UnitValue.INSTANCE;
        });
        assertNotNull(find(host, "No one in BLE range yet"));
    }

    @Test
    public void theRadarShowsATappableBubbleForEachPeer() throws Exception {
        ConnectionState state = twoPeers();
        ScreenDensity density = new ScreenDensity() {
        };
        Action onCentre = () -> record("centre", null);
        Consumer onPeerTap = value -> record("peer", value);
        PeerRadar radar = new PeerRadar(density, false, new ComposeState(1.0F), new ComposeState(1.0F), Palette.accent, true,
                onCentre, state.peers, state.beacon, onPeerTap);
        ComposeHostView host = compose((composer, changed) ->
                radar.invoke(new ConstraintsScope(density, ConstraintsOps.maxSize(800, 800)), composer, 0));

        assertTrue(texts(host, new ArrayList<>()).containsAll(List.of("NEARBY", "YOU", "Ada", "Bo")));
        tap(host, "Bo");
        tap(host, "YOU");
        assertEquals(Arrays.asList("peer", state.peers.get(1), "centre", null), calls);
    }

    @Test
    public void theInspectorShowsCountersLogAndEventsAndClearsThem() throws Exception {
        ConnectionState state = twoPeers();
        ComposeState eventsTab = ResultUtil.mutableStateOf(false, BuildConfig.STATE_POLICY);
        Action onClearLog = () -> record("clear log", null);
        Action onClearEvents = () -> record("clear events", null);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
        ComposeHostView host = compose((composer, changed) -> new BleInspectorScreen("adv ok", state, format,
                onClearLog, onClearEvents, eventsTab).c(null, composer, 0));

        List<String> shown = texts(host, new ArrayList<>());
        assertEquals(String.valueOf(state.counters.scans), shown.get(shown.indexOf("SCANS") + 1));
        LogEntry line = (LogEntry) state.log.get(0);
        assertTrue(shown.contains(format.format(line.timestamp) + " [" + line.level.name() + "] " + line.message));
        tap(host, "Clear log");

        tap(host, "Event Store (" + state.events.size() + ")");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(host, "SCANS"));
        assertTrue(texts(host, new ArrayList<>()).contains("Synced \ud83c\udfb8 Ada (a1b2c3)"));
        tap(host, "Clear events");
        assertEquals(Arrays.asList("clear log", null, "clear events", null), calls);
    }

    @Test
    public void thePeerSheetsEffectMarksAPeerWithUnreadMessagesRead() {
        PeerProfile unread = new PeerProfile("d4e5f6", "Bo", "\ud83c\udfb8", null, PeerState.MATCHED, null, null, List.of(), 2);
        PeerProfile read = new PeerProfile("a1b2c3", "Ada", "\ud83c\udfb8", null, PeerState.MATCHED, null, null, List.of(), 0);
        Consumer onMarkRead = value -> record("read", value);
        compose((composer, changed) -> {
            IoUtils.runEffect("d4e5f6", unread.version, new InspectorEffectJob(unread, onMarkRead, "d4e5f6", null), (jj) composer);
            IoUtils.runEffect("a1b2c3", read.version, new InspectorEffectJob(read, onMarkRead, "a1b2c3", null), (jj) composer);
            return UnitValue.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("read", "d4e5f6"), calls);
    }
}
