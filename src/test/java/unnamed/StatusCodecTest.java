package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class StatusCodecTest {

    private static BeaconProfile card(String status, StatusLink link, String pub) {
        return new BeaconProfile(2, "a1b2c3", 7, "Mia", "\uD83C\uDF89", status, link,
                new NowPlaying("Song", "Band", "Spotify", true), "#38BDF8", "Pixel 9", -59, pub, 1700000000L, "event", false);
    }

    private static String repeat(char c, int n) {
        return String.valueOf(c).repeat(n);
    }

    @Test
    public void cardEncodesAndDecodesBack() {
        BeaconProfile profile = card("At the bar", new StatusLink("https://example.com/set", "My set"), "BASE64KEY");
        byte[] bytes = StatusCodec.encodeStatus(profile);
        assertTrue(bytes.length <= 512);
        assertEquals(profile, StatusCodec.decodeStatus(bytes));

        // The advert code carries the id and the revision in hex.
        assertEquals(new BeaconCode("a1b2c3", 15), StatusCodec.parseCode(" NB1:A1B2C3:0F "));
        assertNull(StatusCodec.parseCode("NB2:A1B2C3:0F"));
        assertNull(StatusCodec.parseCode("NB1:A1B:0F"));
    }

    @Test
    public void cardOver512BytesDropsStatusThenLink() {
        StatusLink link = new StatusLink("https://example.com/" + repeat('l', 150), repeat('t', 40));
        // Status alone pushes it over: only the status goes.
        BeaconProfile fitsWithoutStatus = card(repeat('s', 100), link, repeat('k', 20));
        BeaconProfile decoded = StatusCodec.decodeStatus(StatusCodec.encodeStatus(fitsWithoutStatus));
        assertNull(decoded.status);
        assertEquals(link, decoded.link);

        // Still too big without the status: the link goes too, and nothing else.
        BeaconProfile tooBig = card(repeat('s', 100), link, repeat('k', 300));
        byte[] bytes = StatusCodec.encodeStatus(tooBig);
        decoded = StatusCodec.decodeStatus(bytes);
        assertNull(decoded.status);
        assertNull(decoded.link);
        assertEquals("Song", decoded.nowPlaying.title);
        assertEquals(repeat('k', 300), decoded.publicKeyBase64);
    }

    @Test
    public void decodeRefusesBadCards() {
        assertNull(StatusCodec.decodeStatus(new byte[0]));
        assertNull(StatusCodec.decodeStatus(new byte[1025]));
        assertNull(StatusCodec.decodeStatus("not json".getBytes(StandardCharsets.UTF_8)));
        assertNull(StatusCodec.decodeStatus("{\"v\":3,\"id\":\"a1b2c3\",\"rev\":1,\"name\":\"A\"}".getBytes(StandardCharsets.UTF_8)));
        assertNull(StatusCodec.decodeStatus("{\"v\":2,\"id\":\"zz\",\"rev\":1,\"name\":\"A\"}".getBytes(StandardCharsets.UTF_8)));
        assertNull(StatusCodec.decodeStatus("{\"v\":2,\"id\":\"a1b2c3\",\"rev\":256,\"name\":\"A\"}".getBytes(StandardCharsets.UTF_8)));
        assertNull(StatusCodec.decodeStatus("{\"v\":2,\"id\":\"a1b2c3\",\"rev\":1,\"name\":\"  \"}".getBytes(StandardCharsets.UTF_8)));

        // Defaults fill what a minimal card leaves out; a bad accent or link is normalized away.
        BeaconProfile minimal = StatusCodec.decodeStatus(
                "{\"v\":1,\"id\":\"A1B2\",\"rev\":0,\"name\":\"A\",\"accent\":\"red\",\"txPower\":-90,\"link\":{\"url\":\"ftp://x\"}}".getBytes(StandardCharsets.UTF_8));
        assertNotNull(minimal);
        assertEquals("a1b2", minimal.id);
        assertEquals("\u2728", minimal.emoji);
        assertEquals("#38BDF8", minimal.accent);
        assertEquals(-80, minimal.txPower);
        assertNull(minimal.link);
        assertTrue(minimal.acceptsWaves);
    }

    @Test
    public void sanitizeUrlAcceptsOnlyPlainHttpLinks() {
        assertEquals("https://example.com/a?b=c", StatusCodec.sanitizeUrl("  https://example.com/a?b=c "));
        assertEquals("HTTP://Example.com", StatusCodec.sanitizeUrl("HTTP://Example.com"));
        assertNull(StatusCodec.sanitizeUrl(null));
        assertNull(StatusCodec.sanitizeUrl("   "));
        assertNull(StatusCodec.sanitizeUrl("ftp://example.com"));
        assertNull(StatusCodec.sanitizeUrl("javascript:alert(1)"));
        assertNull(StatusCodec.sanitizeUrl("https://exa mple.com"));
        assertNull(StatusCodec.sanitizeUrl("https://example.com/\u0007"));
        assertNull(StatusCodec.sanitizeUrl("https:///path-only"));
        assertNull(StatusCodec.sanitizeUrl("https://example.com/" + repeat('a', 170)));
    }
}
