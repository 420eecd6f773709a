/*
 * Converts beacon profiles to and from compact JSON bytes, parses text codes and makes random
 * event ids. decodeStatus and encodeStatus apply matching field caps: id as hex, rev in 0..255,
 * name 24 characters, status 100, link title 40, now-playing title 60, artist 50, app 24, device
 * 24, mode 16, txPower clamped to -80..-35. Both send the accent through normalizeAccent and link
 * URLs through sanitizeUrl. Decoding reports any rejection as null, while encoding always writes
 * version 2 and drops optional fields to shrink the payload toward 512 bytes.
 */
package unnamed;

import java.io.IOException;
import java.net.URI;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StatusCodec {

    /**
     * The three UUIDs differ only in their first group.
     */
    public static final UUID serviceUuid = UUID.fromString("7E570001-6E69-6D62-6C65-737061746961");
    public static final UUID profileCharacteristicUuid = UUID.fromString("7E570002-6E69-6D62-6C65-737061746961");
    public static final UUID eventCharacteristicUuid = UUID.fromString("7E570003-6E69-6D62-6C65-737061746961");
    // The controller reads the three UUIDs under these names.
    public static final UUID namespaceV1 = serviceUuid;
    public static final UUID namespaceV2 = profileCharacteristicUuid;
    public static final UUID namespaceV3 = eventCharacteristicUuid;
    /**
     * Group 1 is a 4 to 12 digit hex id in either case and group 2 a two-digit hex revision; the
     * anchors reject any extra text.
     */
    public static final PatternHolder codePattern = new PatternHolder("^NB1:([0-9a-fA-F]{4,12}):([0-9a-fA-F]{2})$");
    /**
     * Only lowercase hex matches, so callers lowercase the id before testing it.
     */
    public static final PatternHolder hexIdPattern = new PatternHolder("^[0-9a-f]{4,12}$");
    /**
     * Accepts exactly a hash and six hex digits; a shorthand such as #abc fails.
     */
    public static final PatternHolder colorPattern = new PatternHolder("^#[0-9a-fA-F]{6}$");
    public static final SecureRandom random = new SecureRandom();

    /**
     * Returns null for empty or oversize input, bad JSON or a failing required field (v, id, rev,
     * name); optional fields that are empty or invalid become null or take defaults.
     */
    public static BeaconProfile decodeStatus(byte[] bytes) {
        // Input must be between 1 and 1024 bytes long.
        if (bytes.length != 0 && bytes.length <= 1024) {
            BeaconProfile decoded;
            // Any exception from JSON parsing or the helpers is caught and turned into null.
            try {
                JSONObject jsonObject = new JSONObject(new String(bytes, TextCharsets.DEFAULT));
                int version = jsonObject.optInt("v", -1);
                // A missing or non-integer v reads as -1 and is rejected.
                if (version == 1 || version == 2) {
                    // The id is trimmed and lowercased before matching, so " AB12 " is accepted as
                    // "ab12".
                    String id = CharSequenceExtensions.trim(jsonObject.optString("id", "")).toString().toLowerCase(Locale.ROOT);
                    if (hexIdPattern.pattern.matcher(id).matches()) {
                        int rev = jsonObject.optInt("rev", -1);
                        // A missing rev reads as -1 and fails this range check, which makes rev
                        // required.
                        if (0 <= rev && rev < 256) {
                            String name = CharSequenceExtensions.take(CharSequenceExtensions.trim(jsonObject.optString("name", "")).toString(), 24);
                            // After trimming and cutting to 24 characters the name must still be
                            // non-empty.
                            if (name.length() != 0) {
                                // A blank emoji falls back to the default both when the key is
                                // absent and when it holds only spaces.
                                String emoji = CharSequenceExtensions.take(CharSequenceExtensions.trim(jsonObject.optString("emoji", "\u2728")).toString(), 8);
                                if (emoji.length() == 0) {
                                    emoji = "\u2728";
                                }
                                String string2 = CharSequenceExtensions.take(CharSequenceExtensions.trim(jsonObject.optString("status", "")).toString(), 100);
                                String s = (string2.length() != 0) ? string2 : null;
                                JSONObject linkJson = jsonObject.optJSONObject("link");
                                StatusLink statusLink = null;
                                // A link is kept only when its URL passes sanitizeUrl; its title
                                // is optional.
                                if (linkJson != null) {
                                    String s0 = sanitizeUrl(linkJson.optString("url", ""));
                                    statusLink = null;
                                    if (s0 != null) {
                                        String linkTitle = CharSequenceExtensions.take(CharSequenceExtensions.trim(linkJson.optString("title", "")).toString(), 40);
                                        statusLink = new StatusLink(s0, linkTitle.length() == 0 ? null : linkTitle);
                                    }
                                }
                                JSONObject nowPlayingJson = jsonObject.optJSONObject("nowPlaying");
                                NowPlaying nowPlaying = null;
                                if (nowPlayingJson != null) {
                                    String title = CharSequenceExtensions.take(CharSequenceExtensions.trim(nowPlayingJson.optString("title", "")).toString(), 60);
                                    nowPlaying = null;
                                    // Now-playing data needs a non-empty title; artist and app are
                                    // optional and isPlaying defaults to true.
                                    if (title.length() > 0) {
                                        String artist = CharSequenceExtensions.take(CharSequenceExtensions.trim(nowPlayingJson.optString("artist", "")).toString(), 50);
                                        if (artist.length() == 0) {
                                            artist = null;
                                        }
                                        String app = CharSequenceExtensions.take(CharSequenceExtensions.trim(nowPlayingJson.optString("app", "")).toString(), 24);
                                        if (app.length() == 0) {
                                            app = null;
                                        }
                                        nowPlaying = new NowPlaying(title, artist, app, nowPlayingJson.optBoolean("isPlaying", true));
                                    }
                                }
                                String s1 = normalizeAccent(jsonObject.optString("accent", "#38BDF8"));
                                String device = CharSequenceExtensions.take(CharSequenceExtensions.trim(jsonObject.optString("device", "")).toString(), 24);
                                if (device.length() == 0) {
                                    device = null;
                                }
                                // txPower defaults to -59 and is clamped, so -100 becomes -80 and
                                // -20 becomes -35.
                                int txPower = RangeUtils.coerceIn(jsonObject.optInt("txPower", -59), -80, -35);
                                // The public key is only trimmed, with no length cap.
                                String publicKey = CharSequenceExtensions.trim(jsonObject.optString("pub", "")).toString();
                                if (publicKey.length() == 0) {
                                    publicKey = null;
                                }
                                String mode = CharSequenceExtensions.take(CharSequenceExtensions.trim(jsonObject.optString("mode", "")).toString().toLowerCase(Locale.ROOT), 16);
                                // A missing updatedAt defaults to the current time in whole
                                // seconds, and a missing waves defaults to true.
                                BeaconProfile beaconProfile = new BeaconProfile(version, id, rev, name, emoji, s, statusLink, nowPlaying, s1, device, txPower, publicKey, jsonObject.optLong("updatedAt", System.currentTimeMillis() / 1000L), mode.length() == 0 ? null : mode, jsonObject.optBoolean("waves", true));
                                decoded = beaconProfile;
                            } else {
                                decoded = null;
                            }
                        } else {
                            decoded = null;
                        }
                    } else {
                        decoded = null;
                    }
                } else {
                    decoded = null;
                }
            } catch (Throwable ignoredException) {
                decoded = null;
            }
            return decoded;
        }
        return null;
    }

    /**
     * Builds the JSON with the same caps decodeStatus checks and returns its bytes; a
     * JSONException leaves unchecked through sneakyThrow.
     */
    public static byte[] encodeStatus(BeaconProfile beaconProfile) {
        try {
            String s = beaconProfile.publicKeyBase64;
            StatusLink statusLink = beaconProfile.link;
            JSONObject jsonObject = new JSONObject();
            String s0 = beaconProfile.id.toLowerCase(Locale.ROOT);
            // Keep only the hex digits of the id.
            StringBuilder hexDigits = new StringBuilder();
            // Non-hex characters are dropped before the 12 character cap, so "AB-12:zz" yields
            // "ab12", which the padding below turns into "ab1200".
            for (int index = 0; index < s0.length(); index++) {
                char ch = s0.charAt(index);
                if (('0' <= ch && ch <= '9') || ('a' <= ch && ch <= 'f')) {
                    hexDigits.append(ch);
                }
            }
            String s1 = CharSequenceExtensions.take(hexDigits.toString(), 12);
            // Pad short ids with zeros up to six characters.
            StringBuilder padded = new StringBuilder(s1);
            // Padding to six keeps the id at 6 to 12 characters, inside the 4 to 12 range
            // hexIdPattern accepts.
            while (padded.length() < 6) {
                padded.append('0');
            }
            String id = padded.toString();
            String name = CharSequenceExtensions.take(CharSequenceExtensions.trim(beaconProfile.name).toString(), 24);
            if (name.length() == 0) {
                // An empty name is replaced because decodeStatus rejects profiles without one.
                name = "Nearby";
            }
            String emoji = CharSequenceExtensions.take(CharSequenceExtensions.trim(beaconProfile.emoji).toString(), 8);
            String string2 = (emoji.length() == 0) ? "\u2728" : emoji;
            jsonObject.put("v", 2);
            jsonObject.put("id", id);
            // Masking keeps rev in 0..255 as the decoder requires, so 300 is written as 44 and -1
            // as 255.
            jsonObject.put("rev", beaconProfile.rev & 0xff);
            jsonObject.put("name", name);
            jsonObject.put("emoji", string2);
            String status = beaconProfile.status;
            String trimmedStatus = (status != null) ? CharSequenceExtensions.take(CharSequenceExtensions.trim(status).toString(), 100) : null;
            if (trimmedStatus != null && trimmedStatus.length() != 0) {
                jsonObject.put("status", trimmedStatus);
            }
            // When the URL is missing or rejected the whole link is left out, even if a title is
            // set.
            String linkUrl = sanitizeUrl((statusLink != null) ? statusLink.url : null);
            if (linkUrl != null) {
                JSONObject linkJson = new JSONObject();
                linkJson.put("url", linkUrl);
                String rawLinkTitle = (statusLink == null) ? null : statusLink.title;
                String s9 = (rawLinkTitle != null) ? CharSequenceExtensions.take(CharSequenceExtensions.trim(rawLinkTitle).toString(), 40) : null;
                if (s9 != null && s9.length() != 0) {
                    linkJson.put("title", s9);
                }
                jsonObject.put("link", linkJson);
            }
            NowPlaying nowPlaying = beaconProfile.nowPlaying;
            String rawTitle = (nowPlaying == null) ? null : nowPlaying.title;
            String trimmedTitle = (rawTitle != null) ? CharSequenceExtensions.take(CharSequenceExtensions.trim(rawTitle).toString(), 60) : null;
            // A null nowPlaying gives a null title and skips this block, so the field reads inside
            // it only run on a non-null value.
            if (trimmedTitle != null && trimmedTitle.length() != 0) {
                JSONObject nowPlayingJson = new JSONObject();
                nowPlayingJson.put("title", trimmedTitle);
                String artist = nowPlaying.artist;
                String trimmedArtist = (artist != null) ? CharSequenceExtensions.take(CharSequenceExtensions.trim(artist).toString(), 50) : null;
                if (trimmedArtist != null && trimmedArtist.length() != 0) {
                    nowPlayingJson.put("artist", trimmedArtist);
                }
                String app = nowPlaying.app;
                String trimmedApp = (app != null) ? CharSequenceExtensions.take(CharSequenceExtensions.trim(app).toString(), 24) : null;
                if (trimmedApp != null && trimmedApp.length() != 0) {
                    nowPlayingJson.put("app", trimmedApp);
                }
                nowPlayingJson.put("isPlaying", nowPlaying.isPlaying);
                jsonObject.put("nowPlaying", nowPlayingJson);
            }
            jsonObject.put("accent", normalizeAccent(beaconProfile.accent));
            String device = beaconProfile.device;
            String trimmedDevice = (device != null) ? CharSequenceExtensions.take(CharSequenceExtensions.trim(device).toString(), 24) : null;
            if (trimmedDevice != null && trimmedDevice.length() != 0) {
                jsonObject.put("device", trimmedDevice);
            }
            // Uses the same bounds the decoder clamps to.
            jsonObject.put("txPower", RangeUtils.coerceIn(beaconProfile.txPower, -80, -35));
            if (s != null && !CharSequenceExtensions.isBlank(s)) {
                jsonObject.put("pub", CharSequenceExtensions.trim(s).toString());
            }
            String mode = beaconProfile.mode;
            String trimmedMode = null;
            if (mode != null) {
                String modeText = CharSequenceExtensions.trim(mode).toString();
                trimmedMode = CharSequenceExtensions.take(modeText.toLowerCase(Locale.ROOT), 16);
            }
            if (trimmedMode != null && trimmedMode.length() != 0) {
                jsonObject.put("mode", trimmedMode);
            }
            // waves is written only when false, since decodeStatus reads a missing waves as true.
            if (!beaconProfile.acceptsWaves) {
                jsonObject.put("waves", false);
            }
            jsonObject.put("updatedAt", beaconProfile.updatedAt);
            // Drop optional parts until the payload fits.
            byte[] a = jsonObject.toString().getBytes(TextCharsets.DEFAULT);
            // The limit is measured in encoded bytes, not characters; status is removed first,
            // then link.
            if (a.length <= 512) {
                return a;
            }
            jsonObject.remove("status");
            byte[] a1 = jsonObject.toString().getBytes(TextCharsets.DEFAULT);
            if (a1.length <= 512) {
                return a1;
            }
            jsonObject.remove("link");
            // After both removals the payload is returned whatever its size.
            return jsonObject.toString().getBytes(TextCharsets.DEFAULT);
        } catch (JSONException e) {
            // sneakyThrow throws e itself, so this throw statement is never reached.
            throw sneakyThrow(e);
        }
    }

    /**
     * Six random bytes are printed as two lowercase hex digits each, giving evt_ plus 12 hex
     * characters; %02x prints a byte as its unsigned value, so -1 becomes ff.
     */
    public static String newEventId() throws IOException {
        byte[] a = new byte[6];
        random.nextBytes(a);
        StringBuilder builder = new StringBuilder();
        for (byte b : a) {
            builder.append(String.format("%02x", b));
        }
        return "evt_".concat(builder.toString());
    }

    /**
     * Returns null for null, blank or non-matching text; otherwise the lowercased id and the
     * revision read from the two hex digits.
     */
    public static BeaconCode parseCode(String value) {
        if (value != null && !CharSequenceExtensions.isBlank(value)) {
            String text = CharSequenceExtensions.trim(value).toString();
            Matcher matcher = codePattern.pattern.matcher(text);
            RegexMatch match = matcher.matches() ? new RegexMatch(matcher, text) : null;
            if (match != null) {
                // Group values are built on first use and cached on the match.
                if (match.groupValues == null) {
                    match.groupValues = new GroupValues(match);
                }
                GroupValues groups = (GroupValues) match.groupValues;
                String id = ((String) groups.get(1)).toLowerCase(Locale.ROOT);
                String revText = (String) groups.get(2);
                // Parse revText as a hex number; null when it is not one.
                Integer rev = null;
                // With the regex's two hex digits the first character is never below '0' and the
                // value stays in 0..255.
                int length = revText.length();
                if (length != 0) {
                    int index = 0;
                    boolean negative = false;
                    boolean valid = true;
                    // limit is the most negative value allowed: -Integer.MAX_VALUE without a sign,
                    // Integer.MIN_VALUE after a minus.
                    int limit = -Integer.MAX_VALUE;
                    char first = revText.charAt(0);
                    if (first < '0') {
                        if (length == 1) {
                            valid = false;
                        } else if (first == '+') {
                            index = 1;
                        } else if (first == '-') {
                            negative = true;
                            limit = Integer.MIN_VALUE;
                            index = 1;
                        } else {
                            valid = false;
                        }
                    }
                    // Accumulated negatively so that Integer.MIN_VALUE fits.
                    int result = 0;
                    while (valid && index < length) {
                        int digit = Character.digit((int) revText.charAt(index), 16);
                        // The limit / 16 check keeps result * 16 from overflowing, and the next
                        // check keeps subtracting the digit from passing limit.
                        if (digit < 0 || result < limit / 16) {
                            valid = false;
                            break;
                        }
                        int shifted = result * 16;
                        if (shifted < limit + digit) {
                            valid = false;
                            break;
                        }
                        // For "1f", result goes 0, -1, then -1 * 16 - 15 = -31, and negating gives
                        // rev 31.
                        result = shifted - digit;
                        index++;
                    }
                    if (valid) {
                        rev = negative ? result : -result;
                    }
                }
                if (rev != null) {
                    return new BeaconCode(id, rev);
                }
            }
        }
        return null;
    }

    /**
     * Trims and uppercases a valid six-digit color, so " #a1b2c3 " becomes "#A1B2C3"; null or any
     * other form returns #38BDF8.
     */
    public static String normalizeAccent(String value) {
        if (value != null) {
            String text = CharSequenceExtensions.trim(value).toString();
            if (colorPattern.pattern.matcher(text).matches()) {
                return text.toUpperCase(Locale.ROOT);
            }
        }
        return "#38BDF8";
    }

    /**
     * Returns the trimmed URL with its case kept, or null when it is blank, over 180 characters,
     * holds whitespace or control characters, lacks an http or https prefix, or has no host.
     */
    public static String sanitizeUrl(String url) {
        if (url != null && !CharSequenceExtensions.isBlank(url)) {
            String raw = CharSequenceExtensions.trim(url).toString();
            if (raw.length() <= 180) {
                // Whitespace inside the URL is caught here because trimming only removed it at the
                // ends.
                for (int index = 0; index < raw.length(); index++) {
                    char c = raw.charAt(index);
                    if (CharUtils.isWhitespace(c) || Character.isISOControl(c)) {
                        return null;
                    }
                }
                String lower = raw.toLowerCase(Locale.ROOT);
                if (!lower.startsWith("https://") && !lower.startsWith("http://")) {
                    return null;
                }
                String result = raw;
                try {
                    // A parse error, a scheme other than http or https, or a null or blank host
                    // all give null.
                    URI uri = new URI(raw);
                    String scheme = uri.getScheme();
                    String s9 = (scheme != null) ? scheme.toLowerCase(Locale.ROOT) : null;
                    String host = uri.getHost();
                    if ((!"http".equals(s9) && !"https".equals(s9)) || host == null || CharSequenceExtensions.isBlank(host)) {
                        result = null;
                    }
                } catch (Throwable ignoredException) {
                    result = null;
                }
                return result;
            }
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
