/*
 * Renders the nearby peer list and the radar from the controller's state with two peers fed in,
 * then checks what they show and which callbacks fire on taps. Each callback field appends a tag
 * and its argument to the shared calls list, so each test ends by comparing the ordered tag and
 * value pairs its taps produced.
 */
package unnamed;

import kotlin.Unit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NearbyCardsTest extends ScreenTestBase {
    /**
     * Each lambda returns what record returns, Kotlin's Unit, so it can stand where a callback
     * must give back a result; one call adds two entries, the tag then the value.
     */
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
            return Unit.INSTANCE;
        });

        List<String> shown = texts(host, new ArrayList<>());
        // Ada, scanned at -45 against Bo's -80, is listed before Bo, so her name is the second
        // text and her status comes before Bo's name.
        assertEquals("Ada", shown.get(1));
        assertTrue(shown.indexOf("Bo") > shown.indexOf("Coffee by the window"));
        assertTrue(shown.containsAll(List.of("Right here", "Nearby", "Dancing", "Menu", "https://example.org/menu")));

        ((Button) find(host, "\ud83d\udc4b Say hi")).performClick();
        tap(host, "Menu");
        tap(host, "Coffee by the window");
        // Expected order: the greeting with Ada's id a1b2c3, then the link with its URL, then
        // opening with Ada's whole peer record.
        assertEquals(Arrays.asList("hi", "a1b2c3", "link", "https://example.org/menu", "open", ada), calls);
    }

    @Test
    public void withNoPeersTheNearbyListShowsItsEmptyState() {
        // ui() is taken before any scan, so peers is empty and the list must fall back to its
        // empty-state text.
        ConnectionState state = ui();
        ComposeHostView host = compose((composer, changed) -> {
            BleCardsKt.peerCards(state.peers, state.scanning, onSayHi, onWaveBack, onOpenLink, onOpenTrack, onOpenPeer,
                    nc0.a, (UiComposer) composer, 0);
            return Unit.INSTANCE;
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
        // Bo is the second peer in the state's order, and the centre callback is recorded with a
        // null value because it takes none.
        assertEquals(Arrays.asList("peer", state.peers.get(1), "centre", null), calls);
    }
}
