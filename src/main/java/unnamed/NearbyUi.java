/*
 * Composable drawing functions for a nearby Bluetooth peer feature: a peer list with per-peer
 * drafts, a full peer screen, a profile editing card and small rows and chips. Functions that open
 * a restart group build dirty bits from their arguments and skip the body when every tracked slot
 * reports unchanged and skipping is allowed. Otherwise they read remembered slots in a fixed order
 * and draw. Afterwards they store a retry object holding their arguments in the recompose scope.
 * NearbyPeerScreen picks its middle card from the peer state. Remembered slots are positional, so
 * the order of rememberedValue calls must stay stable between passes.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Abstract and holding only static members, so it acts as a namespace for the drawing functions
 * and carries no per-instance state.
 */
public abstract class NearbyUi {

    /**
     * Ten fixed emoji strings in a raw List built through Channels.listOf; list order follows the
     * array order, so any index kept elsewhere depends on this order.
     */
    public static final List emojiIcons = Channels.listOf(new String[]{
            "⚡", "🎧", "☕", "🚀", "🌊", "🦊", "✨", "🔥", "📚", "🎮"
    });

    /**
     * Draws one connection row. It remembers a time formatter, the beacon encoded as text and a
     * Boolean state, then draws a surface clicked through onDismiss whose content is
     * MessageRowContent.
     */
    public static final void MessageRow(ConnectionState connectionState, Action onDismiss, Action action2, Action action3, Composer composer, int i) {
        // getClass() serves only as a null check. A null connectionState or action throws
        // NullPointerException before startGroup runs, so no group is left open when the arguments
        // are bad.
        connectionState.getClass();
        BeaconProfile beaconProfile = connectionState.beacon;
        onDismiss.getClass();
        action2.getClass();
        action3.getClass();
        // The cast ties this function to ComposerImpl; a Composer of another class fails here with
        // ClassCastException before any group is opened.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(543742951);
        // Slot 0 gets 4 when connectionState is a different instance from the previous pass and 2
        // otherwise. The result is ORed over the caller's bits in i, which may already mark other
        // slots.
        int dirty = (composerImpl.changedInstance(connectionState) ? 4 : 2) | i;
        // The action2 slot (bits 7 to 9) is compared only when the caller left it empty. Bits the
        // caller supplied for that slot stand as passed.
        if ((i & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(action2) ? 256 : 128;
        }
        // 0x493 selects bit 0 plus the low bit of slots 0 to 3 (1 + 2 + 16 + 128 + 1024 = 1171).
        // Equality with 1170 means bit 0 is clear and all four slots report unchanged. Only then
        // may the body be skipped. Slot 1 (onDismiss) gets its bit only from i.
        if ((((i & 0xc00) == 0 ? dirty | (composerImpl.changedInstance(action3) ? 2048 : 1024) : dirty) & 0x493) == 1170
                && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // First of three positional remembered slots, read in the order formatter, encoded
            // text, expanded state. The empty marker means the slot was never written, so the
            // formatter is built once per row and then reused. With the US locale and HH:mm:ss, a
            // time at five past two in the afternoon prints as 14:05:09 whatever the device
            // locale.
            Object formatValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            if (formatValue == empty) {
                formatValue = new SimpleDateFormat("HH:mm:ss", Locale.US);
                composerImpl.updateRememberedValue(formatValue);
            }
            SimpleDateFormat simpleDateFormat = (SimpleDateFormat) formatValue;
            // The profile comparison takes its own slot and runs on every pass before the cached
            // text is read. A changed profile forces re-encoding even though text is already
            // cached.
            boolean profileChanged = composerImpl.changed(beaconProfile);
            Object jsonValue = composerImpl.rememberedValue();
            if (profileChanged || jsonValue == empty) {
                // encodeStatus yields bytes that are decoded as UTF-8 into a String. A null
                // profile gives the literal "{}" instead, so the row content always receives a
                // non-null string.
                if (beaconProfile != null) {
                    jsonValue = new String(StatusCodec.encodeStatus(beaconProfile), Charsets.UTF_8);
                } else {
                    jsonValue = "{}";
                }
                composerImpl.updateRememberedValue(jsonValue);
            }
            String s = (String) jsonValue;
            Object expandedValue = composerImpl.rememberedValue();
            if (expandedValue == empty) {
                // Starts false and has no key, so the expanded flag survives profile changes for
                // as long as the row stays in composition. The same state object is handed to
                // MessageRowContent.
                expandedValue = ResultUtil.stateOf(Boolean.FALSE, BuildConfig.equalityPolicy);
                composerImpl.updateRememberedValue(expandedValue);
            }
            MutableValue expandedState = (MutableValue) expandedValue;
            long surfaceColor = Palette.background;
            // The lambda key -1720352406 must stay constant between passes. A different key would
            // make the content a new group and drop the state remembered inside it.
            SurfaceKt.surface(onDismiss, null, SurfaceKt.surfaceDefaults(composerImpl, 6, 2), 0.0F, null, surfaceColor, 0L, 0L, null, null, null,
                    Composables.composableLambda(-1720352406,
                            new MessageRowContent(s, connectionState, simpleDateFormat, action3, action2, expandedState), composerImpl),
                    composerImpl, 6);
        }
        // endRestartGroup closes the group opened by startGroup. A retry is attached only when a
        // scope comes back; on null nothing is stored.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The retry captures the original arguments and the caller's i, not the dirty bits
            // computed above, so a rerun compares arguments afresh.
            recomposeScope.block = new MessageRowRetry(connectionState, onDismiss, action2, action3, i);
        }
    }

    public static final void PeerDetailsCard(SelfProfile selfProfile, ProfileData profileData, NowPlaying nowPlaying, boolean enabled, Action onDismiss, EventCallback onSaveProfile, Action action2, Action action3, Composer composer, int i) {
        // One equality policy shared by all fourteen states created in this function.
        BuildConfig policy = BuildConfig.equalityPolicy;
        // Null check by getClass() before id is read, so a null selfProfile fails here rather than
        // on the field access.
        selfProfile.getClass();
        String id = selfProfile.id;
        profileData.getClass();
        onDismiss.getClass();
        onSaveProfile.getClass();
        action2.getClass();
        action3.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-325367019);
        // Slots 0 to 3 (selfProfile, profileData, nowPlaying, enabled) are always compared and
        // ORed over i. onSaveProfile in slot 5 is compared only when i leaves bits 16 and 17
        // clear.
        boolean selfChanged = composerImpl.changed(selfProfile);
        // Default expiry mode when expiresAt is set and lies more than three hours ahead. The same
        // variable becomes the initial value of the expiry state.
        int expiryMode = 4;
        int dirty = i | (selfChanged ? 4 : 2) | (composerImpl.changed(profileData) ? 32 : 16)
                | (composerImpl.changed(nowPlaying) ? 256 : 128) | (composerImpl.changed(enabled) ? 2048 : 1024);
        if ((i & 0x30000) == 0) {
            dirty |= composerImpl.changedInstance(onSaveProfile) ? 131072 : 65536;
        }
        // 0x492493 selects bit 0 plus the low bit of eight slots. The expected 4793490 (0x492492)
        // is the same pattern without bit 0, so any changed argument or a forced run makes the
        // body execute. Slot 4 (onDismiss) is taken from i as passed.
        if (((((i & 0x180000) == 0 ? dirty | (composerImpl.changedInstance(action2) ? 1048576 : 524288) : dirty)
                | (composerImpl.changedInstance(action3) ? 8388608 : 4194304)) & 0x492493) == 4793490 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // All fourteen states below are keyed on selfProfile.id alone. Edits held in them
            // survive every recomposition until the id changes, and then each state is rebuilt
            // from the current profile. Each changed(id) and rememberedValue pair takes its own
            // slots, so adding or moving a field must keep this order.
            boolean broadcastingStale = composerImpl.changed(id);
            Object broadcastingValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            if (broadcastingStale || broadcastingValue == empty) {
                broadcastingValue = ResultUtil.stateOf(selfProfile.broadcasting, policy);
                composerImpl.updateRememberedValue(broadcastingValue);
            }
            MutableValue broadcastingState = (MutableValue) broadcastingValue;

            boolean expiryStale = composerImpl.changed(id);
            Object expiryValue = composerImpl.rememberedValue();
            boolean linkValid = false;
            if (expiryStale || expiryValue == empty) {
                // Worked cases: a null expiresAt gives 0. Now plus two hours gives 7,200,000 ms,
                // which is at most 10,800,000, so 2. Now plus five hours gives 18,000,000 and
                // stays 4. A time already past gives a negative difference and also yields 2.
                Long expiresAt = selfProfile.expiresAt;
                if (expiresAt == null) {
                    expiryMode = 0;
                } else if (expiresAt - System.currentTimeMillis() <= 10800000L) {
                    // expires within three hours
                    expiryMode = 2;
                }
                expiryValue = ResultUtil.stateOf(expiryMode, policy);
                composerImpl.updateRememberedValue(expiryValue);
            }
            MutableValue expiryState = (MutableValue) expiryValue;

            boolean displayNameStale = composerImpl.changed(id);
            Object displayNameValue = composerImpl.rememberedValue();
            if (displayNameStale || displayNameValue == empty) {
                displayNameValue = ResultUtil.stateOf(selfProfile.displayName, policy);
                composerImpl.updateRememberedValue(displayNameValue);
            }
            MutableValue displayNameState = (MutableValue) displayNameValue;

            boolean emojiStale = composerImpl.changed(id);
            Object emojiValue = composerImpl.rememberedValue();
            if (emojiStale || emojiValue == empty) {
                emojiValue = ResultUtil.stateOf(selfProfile.emoji, policy);
                composerImpl.updateRememberedValue(emojiValue);
            }
            MutableValue emojiState = (MutableValue) emojiValue;

            boolean colorStale = composerImpl.changed(id);
            Object colorValue = composerImpl.rememberedValue();
            if (colorStale || colorValue == empty) {
                colorValue = ResultUtil.stateOf(selfProfile.colorHex, policy);
                composerImpl.updateRememberedValue(colorValue);
            }
            MutableValue colorState = (MutableValue) colorValue;

            boolean statusStale = composerImpl.changed(id);
            Object statusValue = composerImpl.rememberedValue();
            if (statusStale || statusValue == empty) {
                statusValue = ResultUtil.stateOf(selfProfile.statusText, policy);
                composerImpl.updateRememberedValue(statusValue);
            }
            MutableValue statusState = (MutableValue) statusValue;

            boolean linkUrlStale = composerImpl.changed(id);
            Object linkUrlValue = composerImpl.rememberedValue();
            if (linkUrlStale || linkUrlValue == empty) {
                linkUrlValue = ResultUtil.stateOf(selfProfile.linkUrl, policy);
                composerImpl.updateRememberedValue(linkUrlValue);
            }
            MutableValue linkUrlState = (MutableValue) linkUrlValue;

            boolean linkLabelStale = composerImpl.changed(id);
            Object linkLabelValue = composerImpl.rememberedValue();
            if (linkLabelStale || linkLabelValue == empty) {
                linkLabelValue = ResultUtil.stateOf(selfProfile.linkLabel, policy);
                composerImpl.updateRememberedValue(linkLabelValue);
            }
            MutableValue linkLabelState = (MutableValue) linkLabelValue;

            boolean trackTitleStale = composerImpl.changed(id);
            Object trackTitleValue = composerImpl.rememberedValue();
            if (trackTitleStale || trackTitleValue == empty) {
                trackTitleValue = ResultUtil.stateOf(selfProfile.trackTitle, policy);
                composerImpl.updateRememberedValue(trackTitleValue);
            }
            MutableValue trackTitleState = (MutableValue) trackTitleValue;

            boolean trackArtistStale = composerImpl.changed(id);
            Object trackArtistValue = composerImpl.rememberedValue();
            if (trackArtistStale || trackArtistValue == empty) {
                trackArtistValue = ResultUtil.stateOf(selfProfile.trackArtist, policy);
                composerImpl.updateRememberedValue(trackArtistValue);
            }
            MutableValue trackArtistState = (MutableValue) trackArtistValue;

            boolean trackSourceStale = composerImpl.changed(id);
            Object trackSourceValue = composerImpl.rememberedValue();
            if (trackSourceStale || trackSourceValue == empty) {
                trackSourceValue = ResultUtil.stateOf(selfProfile.trackSource, policy);
                composerImpl.updateRememberedValue(trackSourceValue);
            }
            MutableValue trackSourceState = (MutableValue) trackSourceValue;

            boolean cardNameStale = composerImpl.changed(id);
            Object cardNameValue = composerImpl.rememberedValue();
            if (cardNameStale || cardNameValue == empty) {
                // The card fields come from profileData but are keyed on selfProfile.id. A new
                // profileData with the same id leaves these three states untouched, and a null
                // field starts as "" so the text fields never get null.
                String name = profileData.name;
                cardNameValue = ResultUtil.stateOf(name == null ? "" : name, policy);
                composerImpl.updateRememberedValue(cardNameValue);
            }
            MutableValue cardNameState = (MutableValue) cardNameValue;

            boolean cardTaglineStale = composerImpl.changed(id);
            Object cardTaglineValue = composerImpl.rememberedValue();
            if (cardTaglineStale || cardTaglineValue == empty) {
                String tagline = profileData.tagline;
                cardTaglineValue = ResultUtil.stateOf(tagline == null ? "" : tagline, policy);
                composerImpl.updateRememberedValue(cardTaglineValue);
            }
            MutableValue cardTaglineState = (MutableValue) cardTaglineValue;

            boolean cardLinkStale = composerImpl.changed(id);
            Object cardLinkValue = composerImpl.rememberedValue();
            if (cardLinkStale || cardLinkValue == empty) {
                String link = profileData.link;
                cardLinkValue = ResultUtil.stateOf(link == null ? "" : link, policy);
                composerImpl.updateRememberedValue(cardLinkValue);
            }
            MutableValue cardLinkState = (MutableValue) cardLinkValue;

            // a blank link is allowed, otherwise it must pass sanitizing
            if (!StringUtils.isBlank((String) linkUrlState.getValue())) {
                UUID uuid = StatusCodec.serviceUuid;
                // Passing means sanitizeUrl returns non-null. The raw text stays in linkUrlState
                // either way; only the flag changes. linkValid is not remembered, so each pass
                // that runs the body recomputes it from the current edit.
                if (StatusCodec.sanitizeUrl((String) linkUrlState.getValue()) != null) {
                    linkValid = true;
                }
            } else {
                linkValid = true;
            }
            long surfaceColor = Palette.background;
            // All fourteen states, the validity flag, the profiles and the callbacks go into
            // BeaconCardScreen. The MutableValue objects are the shared point between this
            // function and that content, so replacing one here disconnects the editor from it.
            SurfaceKt.surface(onDismiss, null, SurfaceKt.surfaceDefaults(composerImpl, 6, 2), 0.0F, null, surfaceColor, 0L, 0L, null, null, null,
                    Composables.composableLambda(-989533736,
                            new BeaconCardScreen(displayNameState, statusState, linkValid, linkUrlState, linkLabelState,
                                    expiryState, onSaveProfile, emojiState, colorState, trackTitleState, trackArtistState,
                                    trackSourceState, broadcastingState, selfProfile, cardNameState, cardTaglineState,
                                    cardLinkState, onDismiss, action2, enabled, action3, nowPlaying), composerImpl), composerImpl, 6);
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The retry keeps the caller's i and every argument so a rerun repeats the same
            // comparisons.
            recomposeScope.block = new PeerDetailsRetry(selfProfile, profileData, nowPlaying, enabled, onDismiss, onSaveProfile, action2, action3, i);
        }
    }

    public static final void PeerListItem(String peerId, PeerRecord peerRecord, PeerProfile peerDetails, Action onOpenChat, EventCallback onSendHi,
                                          Consumer onNeighborHi, Consumer onSendChatMessage, EventCallback onChatMessageChange,
                                          Consumer onSendFile, Consumer onOpenStatusLink, Consumer onOpenPlaying,
                                          Consumer onSetDefaultEmoji, Composer composer, int i, int i1) {
        BuildConfig policy = BuildConfig.equalityPolicy;
        // Nine callback null checks. peerRecord and peerDetails are not checked here, and the code
        // below handles null for both.
        onOpenChat.getClass();
        onSendHi.getClass();
        onNeighborHi.getClass();
        onSendChatMessage.getClass();
        onChatMessageChange.getClass();
        onSendFile.getClass();
        onOpenStatusLink.getClass();
        onOpenPlaying.getClass();
        onSetDefaultEmoji.getClass();

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(273388672);
        int dirty;
        // Ten argument slots of three bits each fill dirty from bit 1 upward. Each is compared
        // only when the caller's i leaves that slot empty, so a caller can pre-mark any slot.
        if ((i & 6) == 0) {
            dirty = (composerImpl.changed(peerId) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(peerRecord) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(peerDetails) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onOpenChat) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onSendHi) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            dirty |= composerImpl.changedInstance(onNeighborHi) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            dirty |= composerImpl.changedInstance(onSendChatMessage) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            dirty |= composerImpl.changedInstance(onChatMessageChange) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            dirty |= composerImpl.changedInstance(onSendFile) ? 67108864 : 33554432;
        }
        // onOpenStatusLink fills slot 9 at bits 28 to 30, the last that fits in one int.
        // onOpenPlaying and onSetDefaultEmoji go into dirty1, built from i1 in the same way.
        int dirtyAll = (i & 0x30000000) == 0 ? dirty | (composerImpl.changedInstance(onOpenStatusLink) ? 536870912 : 268435456) : dirty;
        int dirty1;
        if ((i1 & 6) == 0) {
            dirty1 = i1 | (composerImpl.changedInstance(onOpenPlaying) ? 4 : 2);
        } else {
            dirty1 = i1;
        }
        int dirty1All = (i1 & 0x30) == 0 ? dirty1 | (composerImpl.changedInstance(onSetDefaultEmoji) ? 32 : 16) : dirty1;
        // 306783378 is the low bit of each of the ten slots with bit 0 clear. 18 is the same for
        // the two slots of the second word (2 + 16). A changed slot holds 4 instead of 2, which
        // drops its low bit and forces the body to run.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty1All & 0x13) == 18 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // beacon is null when there is no record; the screen content must therefore accept a
            // null beacon.
            BeaconProfile beacon = peerRecord != null ? peerRecord.beacon : null;
            String colorHex;
            // Three outcomes: a record with a beacon uses the beacon's colorHex, a record without
            // one uses "#38BDF8", and no record gives null. Palette.accent goes to
            // ColorParser.parse as its second argument.
            if (peerRecord != null) {
                BeaconProfile recordBeacon = peerRecord.beacon;
                colorHex = recordBeacon != null ? recordBeacon.colorHex : "#38BDF8";
            } else {
                colorHex = null;
            }
            long accent = ColorParser.parse(colorHex, Palette.accent);
            String name;
            // With a record its displayName() is used as returned. Otherwise the details name is
            // used, and if that is missing too the text is "Peer " plus the id; peerId "a1" gives
            // "Peer a1".
            if (peerRecord != null) {
                name = peerRecord.displayName();
            } else {
                if (peerDetails != null) {
                    name = peerDetails.name;
                } else {
                    name = null;
                }
                if (name == null) {
                    name = "Peer ".concat(peerId);
                }
            }
            String emoji;
            // Same resolution order as the name. With a record, its emoji() is used as returned.
            // Without one, the details emoji is used, then the fixed literal.
            if (peerRecord != null) {
                emoji = peerRecord.emoji();
            } else {
                if (peerDetails != null) {
                    emoji = peerDetails.emoji;
                } else {
                    emoji = null;
                }
                if (emoji == null) {
                    emoji = "\uD83D\uDCE1";
                }
            }
            PeerState peerState;
            // Missing details or a null state both fall back to NONE, which the screen treats like
            // the low-pressure case.
            if (peerDetails == null || (peerState = peerDetails.state) == null) {
                peerState = PeerState.NONE;
            }

            // Bits 1 to 3 hold peerId's slot, and 4 means it was compared and found changed. The
            // hi draft resets to "" on that value, so moving this item to another peer clears its
            // draft. Other values preset by the caller in i never reset it.
            int peerIdFlags = dirtyAll & 0xe;
            // Constant false used only as the other arm of the ternary in the effect key.
            boolean noChange = false;
            int peerIdChanged = peerIdFlags == 4 ? 1 : 0;
            Object hiValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.empty;
            if (peerIdChanged != 0 || hiValue == empty) {
                hiValue = ResultUtil.stateOf("", policy);
                composerImpl.updateRememberedValue(hiValue);
            }
            MutableValue hiTextState = (MutableValue) hiValue;

            // The same test keys the chat draft, which lives in its own slot and is independent of
            // the hi draft.
            int peerIdChangedAgain = peerIdFlags == 4 ? 1 : 0;
            Object chatValue = composerImpl.rememberedValue();
            if (peerIdChangedAgain != 0 || chatValue == empty) {
                chatValue = ResultUtil.stateOf("", policy);
                composerImpl.updateRememberedValue(chatValue);
            }
            MutableValue chatInputState = (MutableValue) chatValue;

            // The effect gets peerId and the unread count as keys. The count is null while no
            // details exist.
            Integer unreadCount = peerDetails != null ? Integer.valueOf(peerDetails.unreadCount) : null;
            // The | operator is not short-circuit, so changedInstance(peerDetails) runs on every
            // pass. 0xe000000 holding 67108864 means onSendFile's slot (bits 25 to 27) reports
            // changed. Any of the three, or an empty slot, rebuilds PeerProfileEffect with the
            // current details, onSendFile and peerId.
            boolean effectChanged = composerImpl.changedInstance(peerDetails) | (dirtyAll & 0xe000000) == 67108864
                    | (peerIdFlags == 4 ? true : noChange);
            Object profileEffect = composerImpl.rememberedValue();
            if (effectChanged || profileEffect == empty) {
                profileEffect = new PeerProfileEffect(peerDetails, onSendFile, peerId, null);
                composerImpl.updateRememberedValue(profileEffect);
            }
            // Between rebuilds the same remembered effect object is passed, so a new instance
            // appears only when one of the three conditions above holds.
            IoUtils.runEffect(peerId, unreadCount, (EventCallback) profileEffect, composerImpl);

            long surfaceColor = Palette.background;
            // The last argument moves onOpenChat's slot (bits 10 to 12) down to bits 1 to 3. If
            // onOpenChat changed, dirtyAll holds 2048; shifted right by 9 this becomes 4, and the
            // mask keeps it. That matches onOpenChat being the first surface argument.
            SurfaceKt.surface(onOpenChat, null, SurfaceKt.surfaceDefaults(composerImpl, 6, 2), 0.0F, null, surfaceColor, 0L, 0L, null, null, null,
                    Composables.composableLambda(-1545782269,
                            new PeerContent(beacon, peerState, accent, onOpenStatusLink, peerId, onOpenChat, emoji, name,
                                    peerRecord, onSetDefaultEmoji, onOpenPlaying, hiTextState, onSendHi, peerDetails,
                                    onSendChatMessage, onNeighborHi, chatInputState, onChatMessageChange), composerImpl),
                    composerImpl, dirtyAll >> 9 & 0xe);
        }

        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Both flag words are kept, so a rerun rebuilds dirty and dirty1 from the caller's
            // original bits.
            recomposeScope.block = new PeerListItemRetry(peerId, peerRecord, peerDetails, onOpenChat, onSendHi, onNeighborHi, onSendChatMessage, onChatMessageChange, onSendFile, onOpenStatusLink, onOpenPlaying, onSetDefaultEmoji, i, i1);
        }
    }

    public static final String textOf(MutableValue state) {
        // Casts the state value to String; a non-String value throws ClassCastException, and null
        // comes back as null.
        return (String) state.getValue();
    }

    public static final void NearbyPeerScreen(BeaconProfile beaconProfile, PeerState peerState, long accent, Consumer onHeaderAction, String peerId,
                                              Action onDismiss, String emoji, String displayName, PeerRecord peerRecord, Consumer onOpenTrack,
                                              Consumer onOpenLink, MutableValue hiText, EventCallback onSayHi, PeerProfile peerDetails,
                                              Consumer onIgnore, Consumer onSayHiBack, MutableValue chatInput, EventCallback onSendChat,
                                              PeerSummary peerSummary, Composer composer, int i) {
        // Alignments and arrangements are read once and reused by the many nested layouts below.
        VerticalAlignment centerVertically = BuildConfig.centerVertically;
        HorizontalAlignment start = BuildConfig.start;
        MeasurePolicyHolder columnArrangement = ComparableUtils.measurePolicy;
        VerticalAlignment top = BuildConfig.top;
        DensityHolder rowArrangement = ComparableUtils.rowMeasure;

        // Null check only; peerSummary is not read further in the body.
        peerSummary.getClass();
        // 0x11 selects bit 0 and bit 4, and 16 means bit 0 clear with bit 4 set. Only then, and
        // only when skipping is allowed, is the rest of the enclosing group skipped. No restart
        // group is opened here, so the function returns without endRestartGroup or a retry.
        if ((i & 0x11) == 16) {
            ComposerImpl skippingComposer = (ComposerImpl) composer;
            if (skippingComposer.skipping()) {
                skippingComposer.skipToGroupEnd();
                return;
            }
        }

        ModifierCompanion companion = ModifierCompanion.instance;
        UiModifier screenModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.f(
                TextUnits.padding(androidx.compose.foundation.layout.c.b(companion), TextUnits.systemBarsPadding(composer)),
                20.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 32.0F, 7);
        MeasurePolicy screenPolicy = Layouts.columnPolicy(columnArrangement, start, composer, 0);
        int screenKeyHash = Channels.currentCompositeKeyHash(composer);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        CompositionContext screenLocals = composerImpl.localMap();
        UiModifier screenMaterialized = BleCardsKt.withModifierGroup(composerImpl, screenModifier);
        ComposeUiNodes.companion.getClass();
        Factory screenFactory = LayoutNodes.getFactory();
        // Every layout node here follows one sequence: read key hash and locals, start a reusable
        // node, build it through the factory when inserting or reuse it otherwise, set policy,
        // locals, key hash and modifier, emit children, then endNode. Each start needs exactly one
        // endNode. This screen column stays open until the end of the function.
        composerImpl.startReusableNode();
        if (composerImpl.isInserting()) {
            composerImpl.apply(screenFactory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), screenPolicy);
        Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), screenLocals);
        Setter screenHashSetter = LayoutNodes.getKeyHashSetter();
        // The key hash is written only on insert or when the remembered value differs, so an
        // unchanged node is not rewritten on each pass.
        if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), screenKeyHash)) {
            CompositeKeys.applyKeyHash(screenKeyHash, composerImpl, screenKeyHash, screenHashSetter);
        }
        Updater.set(composerImpl, LayoutNodes.getModifierSetter(), screenMaterialized);

        // Header row holding the orb, a spacer, the title column and the header button; it is
        // closed by the endNode after the button.
        JsState headerPolicy = BoxLayouts.rowPolicy(rowArrangement, centerVertically, composerImpl, 48);
        int headerKeyHash = Channels.currentCompositeKeyHash(composerImpl);
        CompositionContext headerLocals = composerImpl.localMap();
        UiModifier headerModifier = BleCardsKt.withModifierGroup(composerImpl, companion);
        Factory headerFactory = LayoutNodes.getFactory();
        composerImpl.startReusableNode();
        if (composerImpl.isInserting()) {
            composerImpl.apply(headerFactory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), headerPolicy);
        Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), headerLocals);
        Setter headerHashSetter = LayoutNodes.getKeyHashSetter();
        if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), headerKeyHash)) {
            CompositeKeys.applyKeyHash(headerKeyHash, composerImpl, headerKeyHash, headerHashSetter);
        }
        Updater.set(composerImpl, LayoutNodes.getModifierSetter(), headerModifier);

        UiModifier orbClip = ComparableUtils.clip(androidx.compose.foundation.layout.c.g(companion, 56.0F), StrokeKt.circle());
        // Orb: clipped to a circle, filled with accent at 20% alpha and bordered in full accent at
        // width 2.0, with a centred box policy for the emoji drawn at 26 sp.
        UiModifier orbModifier = Channels.border(androidx.compose.foundation.a.c(Colors.withAlpha(0.2F, accent), orbClip), 2.0F, accent, StrokeKt.circle());
        BoxPolicy orbPolicy = BoxKt.boxPolicy(BuildConfig.center, false);
        int orbKeyHash = Channels.currentCompositeKeyHash(composerImpl);
        CompositionContext orbLocals = composerImpl.localMap();
        UiModifier orbMaterialized = BleCardsKt.withModifierGroup(composerImpl, orbModifier);
        Factory orbFactory = LayoutNodes.getFactory();
        composerImpl.startReusableNode();
        if (composerImpl.isInserting()) {
            composerImpl.apply(orbFactory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), orbPolicy);
        Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), orbLocals);
        Setter orbHashSetter = LayoutNodes.getKeyHashSetter();
        if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), orbKeyHash)) {
            CompositeKeys.applyKeyHash(orbKeyHash, composerImpl, orbKeyHash, orbHashSetter);
        }
        Updater.set(composerImpl, LayoutNodes.getModifierSetter(), orbMaterialized);
        TextKt.Text(emoji, null, 0L, TextUnits.sp(26), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
        composerImpl.endNode();

        Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.j(12.0F));
        // Weight 1.0 lets the title column take the row width left after the orb, the spacer and
        // the button.
        UiModifier titleColumnWeight = WeightKt.weight(1.0F);
        MeasurePolicy titlePolicy = Layouts.columnPolicy(columnArrangement, start, composerImpl, 0);
        int titleKeyHash = Channels.currentCompositeKeyHash(composerImpl);
        CompositionContext titleLocals = composerImpl.localMap();
        UiModifier titleModifier = BleCardsKt.withModifierGroup(composerImpl, titleColumnWeight);
        Factory titleFactory = LayoutNodes.getFactory();
        composerImpl.startReusableNode();
        if (composerImpl.isInserting()) {
            composerImpl.apply(titleFactory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), titlePolicy);
        Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), titleLocals);
        Setter titleHashSetter = LayoutNodes.getKeyHashSetter();
        if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), titleKeyHash)) {
            CompositeKeys.applyKeyHash(titleKeyHash, composerImpl, titleKeyHash, titleHashSetter);
        }
        Updater.set(composerImpl, LayoutNodes.getModifierSetter(), titleModifier);

        long nameColor = Palette.textPrimary();
        long nameSize = TextUnits.sp(21);
        FontWeight bold = FontWeight.BOLD;
        TextKt.Text(displayName, null, nameColor, nameSize, Channels.titleWeight(), null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026);

        ProximityInfo proximity;
        String statusText;
        // The proximity label shows only when a record with proximity exists. Otherwise the fixed
        // text "Out of BLE range" shows.
        if (peerRecord != null && (proximity = peerRecord.proximity) != null) {
            statusText = proximity.label;
        } else {
            statusText = "Out of BLE range";
        }
        // Status and beacon subtitle are joined with " · "; a label "Near" and a subtitle "Lobby"
        // give "Near · Lobby". The text uses the accent colour only when a record exists,
        // otherwise the dim colour.
        TextKt.Text(Collections.joinToString(ArrayFill.listOf(new String[]{statusText, beaconProfile != null ? beaconProfile.subtitle : null}), " · ", null, null, null, 62), null,
                peerRecord != null ? accent : Palette.dimText(), TextUnits.sp(13), FontWeight.NORMAL, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026);
        composerImpl.endNode();

        // The header click handler is keyed on onHeaderAction, peerId and onDismiss. The
        // non-short-circuit | makes all three comparisons run each pass.
        boolean changed = composerImpl.changed(onHeaderAction) | composerImpl.changed(peerId) | composerImpl.changed(onDismiss);
        Object rememberedValue = composerImpl.rememberedValue();
        EmptyMarker empty = ComposerCompanion.empty;
        if (changed || rememberedValue == empty) {
            rememberedValue = new PeerNameClick(onHeaderAction, peerId, onDismiss);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        IconButtons.iconButton((Action) rememberedValue, null, false, null, BleCardsKt.headerButtonContent, composerImpl, 196608, 30);
        composerImpl.endNode();

        Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(14.0F));

        String statusLink;
        if (beaconProfile != null) {
            statusLink = beaconProfile.statusText;
        } else {
            statusLink = null;
        }
        if (statusLink != null && !StringUtils.isBlank(statusLink)) {
            // The two branches use distinct replace-group keys so the composer can tell which
            // branch produced the stored content. The empty branch still opens and closes a group
            // to keep the structure balanced.
            composerImpl.startReplaceGroup(-1915749434);
            // beaconProfile cannot be null here because statusLink came from it; the getClass()
            // calls only assert that before statusText is read again.
            beaconProfile.getClass();
            String beaconStatus = beaconProfile.statusText;
            beaconStatus.getClass();
            TextKt.Text(beaconStatus, null, Palette.textPrimary(), TextUnits.sp(16), null, null, 0L, TextUnits.sp(22), 0, false, 0, 0, null, composerImpl, 3072, 6, 130034);
            Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(12.0F));
        } else {
            composerImpl.startReplaceGroup(-1922630039);
        }
        composerImpl.endReplaceGroup();

        NowPlaying currentTrack;
        if (beaconProfile != null) {
            currentTrack = beaconProfile.nowPlaying;
        } else {
            currentTrack = null;
        }
        // The now-playing card appears only when the beacon carries a track. The adjacent keys
        // -1915376257 and -1915376256 separate the empty and filled branches.
        if (currentTrack == null) {
            composerImpl.startReplaceGroup(-1915376257);
            composerImpl.endReplaceGroup();
        } else {
            String trackSource = currentTrack.source;
            composerImpl.startReplaceGroup(-1915376256);

            UiModifier shell = ComparableUtils.clip(androidx.compose.foundation.layout.c.b(companion), StrokeKt.rounded(14.0F));
            // Rounded 14 shell filled with surfaceVariant and bordered at width 1.0 in the
            // now-playing colour at 45% alpha.
            UiModifier cardModifier = Channels.border(androidx.compose.foundation.a.c(Palette.surfaceVariant(), shell), 1.0F,
                    Colors.withAlpha(0.45F, Palette.nowPlaying()), StrokeKt.rounded(14.0F));

            // The track click handler is rebuilt when onOpenTrack or the track changes, so a tap
            // always opens the current track.
            boolean changedTrackClick = composerImpl.changed(onOpenTrack) | composerImpl.changed(currentTrack);
            Object clickHandler = composerImpl.rememberedValue();
            if (changedTrackClick || clickHandler == empty) {
                clickHandler = new NowPlayingClick(onOpenTrack, currentTrack, 0);
                composerImpl.updateRememberedValue(clickHandler);
            }

            UiModifier paddedCard = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a.f(cardModifier, false, null, (Action) clickHandler, 7), 12.0F);
            JsState trackRowPolicy = BoxLayouts.rowPolicy(rowArrangement, centerVertically, composerImpl, 48);
            int trackRowKeyHash = Channels.currentCompositeKeyHash(composerImpl);
            CompositionContext trackRowLocals = composerImpl.localMap();
            UiModifier trackRowModifier = BleCardsKt.withModifierGroup(composerImpl, paddedCard);
            Factory trackRowFactory = LayoutNodes.getFactory();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.apply(trackRowFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), trackRowPolicy);
            Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), trackRowLocals);
            Setter trackRowHashSetter = LayoutNodes.getKeyHashSetter();
            if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), trackRowKeyHash)) {
                CompositeKeys.applyKeyHash(trackRowKeyHash, composerImpl, trackRowKeyHash, trackRowHashSetter);
            }
            Updater.set(composerImpl, LayoutNodes.getModifierSetter(), trackRowModifier);

            NowPlayingIcon musicIcon = Composables.musicIcon();
            long innerIconColor = Palette.nowPlaying();
            IconKt.Icon(musicIcon, null, androidx.compose.foundation.layout.c.g(companion, 22.0F), innerIconColor, composerImpl, 432, 0);
            Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.j(10.0F));

            UiModifier weightedText = WeightKt.weight(1.0F);
            MeasurePolicy innerColumnPolicy = Layouts.columnPolicy(columnArrangement, start, composerImpl, 0);
            int innerKeyHash = Channels.currentCompositeKeyHash(composerImpl);
            CompositionContext innerLocals = composerImpl.localMap();
            UiModifier innerModifier = BleCardsKt.withModifierGroup(composerImpl, weightedText);
            Factory innerFactory = LayoutNodes.getFactory();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.apply(innerFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), innerColumnPolicy);
            Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), innerLocals);
            Setter innerSetter = LayoutNodes.getKeyHashSetter();
            if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), innerKeyHash)) {
                CompositeKeys.applyKeyHash(innerKeyHash, composerImpl, innerKeyHash, innerSetter);
            }
            Updater.set(composerImpl, LayoutNodes.getModifierSetter(), innerModifier);

            // Label example: a playing track with source " Web " trims to "Web" and becomes "NOW
            // PLAYING · OPEN IN WEB". A null, empty or "Manual…" source gives "NOW PLAYING ·
            // LISTEN". A track that is not playing shows "PAUSED".
            boolean playing = currentTrack.isPlaying();
            String listenLabel = "Listen";
            String status;
            if (playing) {
                String trimmedSource;
                if (trackSource != null) {
                    trimmedSource = StringUtils.trim(trackSource).toString();
                } else {
                    trimmedSource = null;
                }
                String sourceLabel = (trimmedSource != null && trimmedSource.length() != 0 && !Scanners.startsWith(trimmedSource, "Manual")
                        ? "Open in ".concat(trimmedSource) : "Listen").toUpperCase(Locale.ROOT);
                sourceLabel.getClass();
                status = "NOW PLAYING · ".concat(sourceLabel);
            } else {
                status = "PAUSED";
            }
            TextKt.Text(status, null, Palette.nowPlaying(), TextUnits.sp(10), Channels.titleWeight(), null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026);
            TextKt.Text(currentTrack.title, null, Palette.textPrimary(), TextUnits.sp(14), FontWeight.MEDIUM, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026);

            // Second line joins artist and source with " · ". When the join is empty, no text is
            // emitted and only the empty replace group remains.
            String otherStatus = Collections.joinToString(ArrayFill.listOf(new String[]{currentTrack.artist, trackSource}), " · ", null, null, null, 62);
            if (otherStatus.length() > 0) {
                composerImpl.startReplaceGroup(-905917930);
                TextKt.Text(otherStatus, null, Palette.textSecondary(), TextUnits.sp(12), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
            } else {
                composerImpl.startReplaceGroup(1972725516);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();

            // The trailing icon's content description follows the same source rule but is not
            // uppercased, giving "Open in Web" or "Listen".
            NowPlayingIcon openBtnIcon = BleCardsKt.getOpenInNewIcon();
            String sourceName;
            if (trackSource != null) {
                sourceName = StringUtils.trim(trackSource).toString();
            } else {
                sourceName = null;
            }
            String iconLabel = sourceName != null && sourceName.length() != 0 && !Scanners.startsWith(sourceName, "Manual")
                    ? "Open in ".concat(sourceName) : listenLabel;
            long sourceColor = Palette.nowPlaying();
            IconKt.Icon(openBtnIcon, iconLabel, androidx.compose.foundation.layout.c.g(companion, 16.0F), sourceColor, composerImpl, 384, 0);
            // Closes the track row; the inner column was closed just before the icon.
            composerImpl.endNode();

            Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(10.0F));
            composerImpl.endReplaceGroup();
        }

        StatusLink statusLinkData;
        if (beaconProfile != null) {
            statusLinkData = beaconProfile.link;
        } else {
            statusLinkData = null;
        }
        // The link button appears only when the beacon has a link. Its click handler is keyed on
        // onOpenLink and the link data.
        if (statusLinkData == null) {
            composerImpl.startReplaceGroup(-1913498091);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(-1913498090);
            boolean linkChanged = composerImpl.changed(onOpenLink) | composerImpl.changed(statusLinkData);
            Object linkClickHandler = composerImpl.rememberedValue();
            if (linkChanged || linkClickHandler == empty) {
                linkClickHandler = new StatusLinkClick(onOpenLink, statusLinkData, 0);
                composerImpl.updateRememberedValue(linkClickHandler);
            }
            Action linkAction = (Action) linkClickHandler;
            UiModifier linkCardWidth = androidx.compose.foundation.layout.c.b(companion);
            Shape cornerShape = StrokeKt.rounded(12.0F);
            CardDefaults cardDefaults = CardKt.defaults;
            Buttons.button(linkAction, linkCardWidth, false, cornerShape, CardKt.cardColors(Palette.primary(), composerImpl), null, null, null,
                    Composables.composableLambda(520202063, new StatusLinkContent(0, statusLinkData), composerImpl), composerImpl, 805306416, 484);
            Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(12.0F));
            composerImpl.endReplaceGroup();
        }

        // a non-interactive beacon without a handshake only shows the ambient notice
        if ((beaconProfile != null ? !beaconProfile.interactive : false) && peerState == PeerState.NONE) {
            // Ambient notice card: rounded 16, surface fill and a 45% highlight border. It
            // replaces every state-specific card, including the hi field and chat.
            composerImpl.startReplaceGroup(-1912423475);
            UiModifier ambientShell = ComparableUtils.clip(androidx.compose.foundation.layout.c.b(companion), StrokeKt.rounded(16.0F));
            UiModifier ambientModifier = androidx.compose.foundation.layout.b.d(Channels.border(androidx.compose.foundation.a.c(Palette.surface, ambientShell), 1.0F,
                    Colors.withAlpha(0.45F, Palette.highlight()), StrokeKt.rounded(16.0F)), 14.0F);
            MeasurePolicy ambientPolicy = Layouts.columnPolicy(columnArrangement, start, composerImpl, 0);
            int ambientKeyHash = Channels.currentCompositeKeyHash(composerImpl);
            CompositionContext ambientLocals = composerImpl.localMap();
            UiModifier ambientMaterialized = BleCardsKt.withModifierGroup(composerImpl, ambientModifier);
            Factory ambientFactory = LayoutNodes.getFactory();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.apply(ambientFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), ambientPolicy);
            Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), ambientLocals);
            Setter ambientHashSetter = LayoutNodes.getKeyHashSetter();
            if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), ambientKeyHash)) {
                CompositeKeys.applyKeyHash(ambientKeyHash, composerImpl, ambientKeyHash, ambientHashSetter);
            }
            Updater.set(composerImpl, LayoutNodes.getModifierSetter(), ambientMaterialized);
            TextKt.Text("AMBIENT VENUE BEACON", null, Palette.highlight(), TextUnits.sp(10), Channels.titleWeight(), null, 0L, 0L, 0, false, 0, 0, null, composerImpl,
                    199686, 0, 131026);
            Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(4.0F));
            TextKt.Text("One-way broadcast from the room — enjoy the live track, links, and updates above.", null,
                    Palette.textSecondary(), TextUnits.sp(12), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(-1911183537);
            UiModifier neutralShell = ComparableUtils.clip(androidx.compose.foundation.layout.c.b(companion), StrokeKt.rounded(16.0F));
            UiModifier neutralFill = androidx.compose.foundation.a.c(Palette.surface, neutralShell);
            // Border colour by state ordinal: 2 uses highlight at 60% alpha, 3 uses success at 50%
            // alpha, and any other uses the plain outline colour.
            int ordinal = peerState.ordinal();
            long neutralBorderColor;
            if (ordinal != 2) {
                if (ordinal != 3) {
                    neutralBorderColor = Palette.outline;
                } else {
                    neutralBorderColor = Colors.withAlpha(0.5F, Palette.success());
                }
            } else {
                neutralBorderColor = Colors.withAlpha(0.6F, Palette.highlight());
            }
            UiModifier neutralPadding = androidx.compose.foundation.layout.b.d(Channels.border(neutralFill, 1.0F, neutralBorderColor, StrokeKt.rounded(16.0F)), 14.0F);
            MeasurePolicy neutralColumnPolicy = Layouts.columnPolicy(columnArrangement, start, composerImpl, 0);
            int neutralKeyHash = Channels.currentCompositeKeyHash(composerImpl);
            CompositionContext neutralLocals = composerImpl.localMap();
            UiModifier neutralModifier = BleCardsKt.withModifierGroup(composerImpl, neutralPadding);
            Factory neutralFactory = LayoutNodes.getFactory();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.apply(neutralFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), neutralColumnPolicy);
            Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), neutralLocals);
            Setter neutralSetter = LayoutNodes.getKeyHashSetter();
            if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), neutralKeyHash)) {
                CompositeKeys.applyKeyHash(neutralKeyHash, composerImpl, neutralKeyHash, neutralSetter);
            }
            Updater.set(composerImpl, LayoutNodes.getModifierSetter(), neutralModifier);

            int stateOrdinal = peerState.ordinal();
            // Labelled block: each handled branch ends with break stateContent. Ordinals 0 and 4
            // fall through to the low-pressure group below the block. Any other ordinal closes an
            // empty group and throws.
            stateContent: {
                if (stateOrdinal != 0) {
                    if (stateOrdinal == 1) {
                        // Waiting state: a heading and an explanatory line naming the peer, with
                        // no buttons.
                        composerImpl.startReplaceGroup(1395543754);
                        TextKt.Text("WAVE SENT", null, Palette.primary(), TextUnits.sp(10), Channels.titleWeight(), null, 0L, 0L, 0, false, 0, 0, null, composerImpl,
                                199686, 0, 131026);
                        Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(4.0F));
                        TextKt.Text("Waiting for " + displayName
                                        + " to say hi back. If they do, Shared Cards unlock automatically with end-to-end encryption.",
                                null, Palette.textSecondary(), TextUnits.sp(12), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0,
                                131058);
                        composerImpl.endReplaceGroup();
                        break stateContent;
                    }
                    if (stateOrdinal == 2) {
                        composerImpl.startReplaceGroup(1396273835);
                        TextKt.Text("SAID HI NEARBY", null, Palette.highlight(), TextUnits.sp(10), Channels.titleWeight(), null, 0L, 0L, 0, false, 0, 0, null,
                                composerImpl, 199686, 0, 131026);
                        Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(4.0F));
                        String hiMessage;
                        String message;
                        // A stored hi message is shown in quotes, so hi becomes "hi". Without one,
                        // the line becomes the display name followed by the fixed prompt.
                        if (peerDetails != null && (hiMessage = peerDetails.hiMessage()) != null) {
                            message = "\"" + hiMessage + "\"";
                        } else {
                            message = displayName.concat(" said hi — say hi back to exchange Shared Cards.");
                        }
                        TextKt.Text(message, null, Palette.textPrimary(), TextUnits.sp(14), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0,
                                131058);
                        Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(10.0F));
                        // Reply row with 10-unit spacing. The ignore button has weight 1.0 and the
                        // say-hi-back button 1.4, so the second gets about 58% of the row width.
                        JsState replyRowPolicy = BoxLayouts.rowPolicy(new DpSpacing(10.0F), top, composerImpl, 6);
                        int replyRowKeyHash = Channels.currentCompositeKeyHash(composerImpl);
                        CompositionContext replyRowLocals = composerImpl.localMap();
                        UiModifier replyRowModifier = BleCardsKt.withModifierGroup(composerImpl, companion);
                        Factory replyRowFactory = LayoutNodes.getFactory();
                        composerImpl.startReusableNode();
                        if (composerImpl.isInserting()) {
                            composerImpl.apply(replyRowFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), replyRowPolicy);
                        Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), replyRowLocals);
                        Setter replyRowSetter = LayoutNodes.getKeyHashSetter();
                        if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), replyRowKeyHash)) {
                            CompositeKeys.applyKeyHash(replyRowKeyHash, composerImpl, replyRowKeyHash, replyRowSetter);
                        }
                        Updater.set(composerImpl, LayoutNodes.getModifierSetter(), replyRowModifier);
                        boolean ignoreChanged = composerImpl.changed(onIgnore) | composerImpl.changed(peerId);
                        Object ignoreHandler = composerImpl.rememberedValue();
                        if (ignoreChanged || ignoreHandler == empty) {
                            // One PeerCardClick class serves three handlers, told apart by its
                            // first argument: 0 here, 1 for say-hi-back and 2 for the card link.
                            ignoreHandler = new PeerCardClick(0, peerId, onIgnore);
                            composerImpl.updateRememberedValue(ignoreHandler);
                        }
                        Buttons.textButton((Action) ignoreHandler, WeightKt.weight(1.0F), false, null, null, null, null, BleCardsKt.notNowContent, composerImpl, 805306368, 508);
                        boolean sayHiBackChanged = composerImpl.changed(onSayHiBack) | composerImpl.changed(peerId);
                        Object sayHiBackHandler = composerImpl.rememberedValue();
                        if (sayHiBackChanged || sayHiBackHandler == empty) {
                            sayHiBackHandler = new PeerCardClick(1, peerId, onSayHiBack);
                            composerImpl.updateRememberedValue(sayHiBackHandler);
                        }
                        Action sayHiBackAction = (Action) sayHiBackHandler;
                        UiModifier sayHiBackWeight = WeightKt.weight(1.4F);
                        CardDefaults cardDefaults = CardKt.defaults;
                        Buttons.button(sayHiBackAction, sayHiBackWeight, false, null, CardKt.cardColors(Palette.success(), composerImpl), null, null, null, BleCardsKt.sayHiBackContent, composerImpl, 805306368, 492);
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                        break stateContent;
                    }
                    if (stateOrdinal == 3) {
                        composerImpl.startReplaceGroup(1397971612);
                        JsState innerRowPolicy = BoxLayouts.rowPolicy(rowArrangement, centerVertically, composerImpl, 48);
                        int innerRowKeyHash = Channels.currentCompositeKeyHash(composerImpl);
                        CompositionContext innerRowLocals = composerImpl.localMap();
                        UiModifier innerRowModifier = BleCardsKt.withModifierGroup(composerImpl, companion);
                        Factory innerRowFactory = LayoutNodes.getFactory();
                        composerImpl.startReusableNode();
                        if (composerImpl.isInserting()) {
                            composerImpl.apply(innerRowFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), innerRowPolicy);
                        Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), innerRowLocals);
                        Setter innerRowSetter = LayoutNodes.getKeyHashSetter();
                        if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), innerRowKeyHash)) {
                            CompositeKeys.applyKeyHash(innerRowKeyHash, composerImpl, innerRowKeyHash, innerRowSetter);
                        }
                        Updater.set(composerImpl, LayoutNodes.getModifierSetter(), innerRowModifier);
                        NowPlayingIcon keyIcon = Objects2.connectedIcon();
                        long keyIconColor = Palette.success();
                        IconKt.Icon(keyIcon, null, androidx.compose.foundation.layout.c.g(companion, 14.0F), keyIconColor, composerImpl, 432, 0);
                        Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.j(5.0F));
                        TextKt.Text("CONNECTED · YOU BOTH SAID HI", null, Palette.success(), TextUnits.sp(10), Channels.titleWeight(), null, TextUnits.em(0.8),
                                0L, 0, false, 0, 0, null, composerImpl, 12782598, 0, 130898);
                        composerImpl.endNode();

                        // Shared card from the details; without details it is null and the waiting
                        // text is shown.
                        ProfileData profile;
                        if (peerDetails != null) {
                            profile = peerDetails.sharedCard();
                        } else {
                            profile = null;
                        }
                        Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(8.0F));
                        UiModifier cardShell = ComparableUtils.clip(androidx.compose.foundation.layout.c.b(companion), StrokeKt.rounded(12.0F));
                        UiModifier cardPadding = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a.c(Palette.surfaceVariant(), cardShell),
                                12.0F);
                        MeasurePolicy cardColumnPolicy = Layouts.columnPolicy(columnArrangement, start, composerImpl, 0);
                        int cardKeyHash = Channels.currentCompositeKeyHash(composerImpl);
                        CompositionContext cardLocals = composerImpl.localMap();
                        UiModifier cardModifier2 = BleCardsKt.withModifierGroup(composerImpl, cardPadding);
                        Factory cardFactory = LayoutNodes.getFactory();
                        composerImpl.startReusableNode();
                        if (composerImpl.isInserting()) {
                            composerImpl.apply(cardFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), cardColumnPolicy);
                        Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), cardLocals);
                        Setter cardSetter = LayoutNodes.getKeyHashSetter();
                        if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), cardKeyHash)) {
                            CompositeKeys.applyKeyHash(cardKeyHash, composerImpl, cardKeyHash, cardSetter);
                        }
                        Updater.set(composerImpl, LayoutNodes.getModifierSetter(), cardModifier2);
                        TextKt.Text("SHARED CARD · SAVED LOCALLY", null, Palette.dimText(), TextUnits.sp(9), Channels.titleWeight(), null, 0L, 0L, 0,
                                false, 0, 0, null, composerImpl, 199686, 0, 131026);
                        // A null or blank card shows "Waiting for … Shared Card…". Otherwise each
                        // of name, tagline and link appears only when non-null, each in its own
                        // replace group.
                        if (profile != null && !profile.isBlank()) {
                            composerImpl.startReplaceGroup(-351910299);
                            String name = profile.displayName();
                            if (name == null) {
                                composerImpl.startReplaceGroup(-351892320);
                            } else {
                                composerImpl.startReplaceGroup(-351892319);
                                TextKt.Text(name, null, Palette.success(), TextUnits.sp(15), Channels.titleWeight(), null, 0L, 0L, 0, false, 0, 0, null, composerImpl,
                                        199680, 0, 131026);
                            }
                            composerImpl.endReplaceGroup();
                            String cardTagline = profile.displayTagline();
                            if (cardTagline == null) {
                                composerImpl.startReplaceGroup(-351685395);
                            } else {
                                composerImpl.startReplaceGroup(-351685394);
                                Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(2.0F));
                                TextKt.Text(cardTagline, null, Palette.textPrimary(), TextUnits.sp(13), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3072,
                                        0, 131058);
                            }
                            composerImpl.endReplaceGroup();
                            String cardLink = profile.displayLink();
                            if (cardLink == null) {
                                composerImpl.startReplaceGroup(-351413432);
                                composerImpl.endReplaceGroup();
                            } else {
                                composerImpl.startReplaceGroup(-351413431);
                                Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(4.0F));
                                // The visible text is the raw cardLink, while the click handler
                                // gets the sanitized value. When sanitizeUrl returns null, the
                                // text is shown without a click handler.
                                String sanitizedCardLink = StatusCodec.sanitizeUrl(cardLink);
                                long cardLinkColor = Palette.primary();
                                long cardLinkSize = TextUnits.sp(12);
                                UiModifier cardLinkModifier;
                                if (sanitizedCardLink != null) {
                                    composerImpl.startReplaceGroup(-608624995);
                                    boolean cardLinkChanged = composerImpl.changed(onOpenLink) | composerImpl.changed(sanitizedCardLink);
                                    Object cardLinkHandler = composerImpl.rememberedValue();
                                    if (cardLinkChanged || cardLinkHandler == empty) {
                                        cardLinkHandler = new PeerCardClick(2, sanitizedCardLink, onOpenLink);
                                        composerImpl.updateRememberedValue(cardLinkHandler);
                                    }
                                    cardLinkModifier = androidx.compose.foundation.a.f(companion, false, null, (Action) cardLinkHandler, 7);
                                    composerImpl.endReplaceGroup();
                                } else {
                                    composerImpl.startReplaceGroup(-608623803);
                                    composerImpl.endReplaceGroup();
                                    cardLinkModifier = companion;
                                }
                                TextKt.Text(cardLink, cardLinkModifier, cardLinkColor, cardLinkSize, null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131056);
                                composerImpl.endReplaceGroup();
                            }
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-352317081);
                            Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(3.0F));
                            TextKt.Text("Waiting for " + displayName + "'s Shared Card…", null, Palette.textSecondary(), TextUnits.sp(12), null, null,
                                    0L, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                            composerImpl.endReplaceGroup();
                        }
                        composerImpl.endNode();

                        Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(12.0F));
                        TextKt.Text("PRIVATE NEARBY CHAT", null, Palette.dimText(), TextUnits.sp(10), Channels.titleWeight(), null, 0L, 0L, 0, false, 0, 0,
                                null, composerImpl, 199686, 0, 131026);
                        Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(6.0F));
                        List messages;
                        if (peerDetails != null) {
                            messages = peerDetails.messages();
                        } else {
                            messages = null;
                        }
                        // A null message list becomes EmptyList so the isEmpty test below is the
                        // single branch point.
                        if (messages == null) {
                            messages = EmptyList.INSTANCE;
                        }
                        if (messages.isEmpty()) {
                            composerImpl.startReplaceGroup(1401101217);
                            TextKt.Text("No messages yet. Say hi over Bluetooth!", null, Palette.dimText(), TextUnits.sp(12), null, null, 0L,
                                    0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(1401453253);
                            UiModifier msgListSize = androidx.compose.foundation.layout.c.b(companion);
                            MeasurePolicy msgListPolicy = Layouts.columnPolicy(new DpSpacing(6.0F), start, composerImpl, 6);
                            int msgListKeyHash = Channels.currentCompositeKeyHash(composerImpl);
                            CompositionContext msgListLocals = composerImpl.localMap();
                            UiModifier msgListModifier = BleCardsKt.withModifierGroup(composerImpl, msgListSize);
                            Factory msgListFactory = LayoutNodes.getFactory();
                            composerImpl.startReusableNode();
                            if (composerImpl.isInserting()) {
                                composerImpl.apply(msgListFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), msgListPolicy);
                            Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), msgListLocals);
                            Setter msgListSetter = LayoutNodes.getKeyHashSetter();
                            if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), msgListKeyHash)) {
                                CompositeKeys.applyKeyHash(msgListKeyHash, composerImpl, msgListKeyHash, msgListSetter);
                            }
                            Updater.set(composerImpl, LayoutNodes.getModifierSetter(), msgListModifier);
                            composerImpl.startReplaceGroup(607811473);
                            // Each message emits a row node and a bubble node, closed by the two
                            // endNode calls at the end of the iteration. No key is given per
                            // message, so items keep their identity by position.
                            for (ChatMessage chatMessage : (List<ChatMessage>) Collections.toList(messages)) {
                                UiModifier msgRowSize = androidx.compose.foundation.layout.c.b(companion);
                                boolean outgoing = chatMessage.outgoing;
                                DeliveryState deliveryStatus = chatMessage.deliveryStatus;
                                boolean isMine = chatMessage.outgoing;
                                // Outgoing messages use rowEnd so the bubble sits at the row end.
                                // Own bubbles are tinted with primary at 22% alpha, others with
                                // surfaceVariant.
                                JsState msgRowPolicy = BoxLayouts.rowPolicy(outgoing ? ComparableUtils.rowEnd : rowArrangement, top, composerImpl, 0);
                                int msgRowKeyHash = Channels.currentCompositeKeyHash(composerImpl);
                                CompositionContext msgRowLocals = composerImpl.localMap();
                                UiModifier msgRowModifier = BleCardsKt.withModifierGroup(composerImpl, msgRowSize);
                                ComposeUiNodes.companion.getClass();
                                Factory msgRowFactory = LayoutNodes.getFactory();
                                composerImpl.startReusableNode();
                                if (composerImpl.isInserting()) {
                                    composerImpl.apply(msgRowFactory);
                                } else {
                                    composerImpl.useNode();
                                }
                                Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), msgRowPolicy);
                                Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), msgRowLocals);
                                Setter msgRowSetter = LayoutNodes.getKeyHashSetter();
                                if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), msgRowKeyHash)) {
                                    CompositeKeys.applyKeyHash(msgRowKeyHash, composerImpl, msgRowKeyHash, msgRowSetter);
                                }
                                Updater.set(composerImpl, LayoutNodes.getModifierSetter(), msgRowModifier);
                                UiModifier msgBubbleShape = ComparableUtils.clip(companion, StrokeKt.rounded(12.0F));
                                long msgBubbleColor;
                                if (isMine) {
                                    msgBubbleColor = Colors.withAlpha(0.22F, Palette.primary());
                                } else {
                                    msgBubbleColor = Palette.surfaceVariant();
                                }
                                UiModifier msgBubblePadding = androidx.compose.foundation.layout.b.e(androidx.compose.foundation.a.c(msgBubbleColor,
                                        msgBubbleShape), 11.0F, 7.0F);
                                // Own messages also align their bubble content to the end.
                                MeasurePolicy msgBubbleColumnPolicy = Layouts.columnPolicy(columnArrangement, isMine ? BuildConfig.end : start, composerImpl, 0);
                                int msgBubbleKeyHash = Channels.currentCompositeKeyHash(composerImpl);
                                CompositionContext msgBubbleLocals = composerImpl.localMap();
                                UiModifier msgBubbleModifier = BleCardsKt.withModifierGroup(composerImpl, msgBubblePadding);
                                Factory msgBubbleFactory = LayoutNodes.getFactory();
                                composerImpl.startReusableNode();
                                if (composerImpl.isInserting()) {
                                    composerImpl.apply(msgBubbleFactory);
                                } else {
                                    composerImpl.useNode();
                                }
                                Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), msgBubbleColumnPolicy);
                                Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), msgBubbleLocals);
                                Setter msgBubbleSetter = LayoutNodes.getKeyHashSetter();
                                if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), msgBubbleKeyHash)) {
                                    CompositeKeys.applyKeyHash(msgBubbleKeyHash, composerImpl, msgBubbleKeyHash, msgBubbleSetter);
                                }
                                Updater.set(composerImpl, LayoutNodes.getModifierSetter(), msgBubbleModifier);
                                TextKt.Text(chatMessage.text(), null, Palette.textPrimary(), TextUnits.sp(13), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl,
                                        3072, 0, 131058);
                                if (isMine) {
                                    composerImpl.startReplaceGroup(1616806745);
                                    // Delivery label by ordinal: 0 "sending…", 1 "delivered", 2
                                    // "queued for range". Only outgoing messages show a label.
                                    int statusOrdinal = deliveryStatus.ordinal();
                                    String label;
                                    if (statusOrdinal != 0) {
                                        if (statusOrdinal != 1) {
                                            if (statusOrdinal != 2) {
                                                // Any ordinal beyond 2 ends drawing with
                                                // UnexpectedBranchException.
                                                throw new UnexpectedBranchException();
                                            }
                                            label = "queued for range";
                                        } else {
                                            label = "delivered";
                                        }
                                    } else {
                                        label = "sending…";
                                    }
                                    TextKt.Text(label, null, deliveryStatus == DeliveryState.FAILED ? Palette.error() : Palette.dimText(), TextUnits.sp(9), null, null, 0L, 0L,
                                            0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
                                } else {
                                    composerImpl.startReplaceGroup(1595668589);
                                }
                                composerImpl.endReplaceGroup();
                                composerImpl.endNode();
                                composerImpl.endNode();
                            }
                            // Closes, in order, the loop's replace group, the message list column
                            // and the non-empty replace group.
                            composerImpl.endReplaceGroup();
                            composerImpl.endNode();
                            composerImpl.endReplaceGroup();
                        }

                        Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(10.0F));
                        UiModifier chatRowSize = androidx.compose.foundation.layout.c.b(companion);
                        JsState chatRowPolicy = BoxLayouts.rowPolicy(rowArrangement, centerVertically, composerImpl, 48);
                        int chatRowKeyHash = Channels.currentCompositeKeyHash(composerImpl);
                        CompositionContext chatRowLocals = composerImpl.localMap();
                        UiModifier chatRowModifier = BleCardsKt.withModifierGroup(composerImpl, chatRowSize);
                        ComposeUiNodes.companion.getClass();
                        Factory chatRowFactory = LayoutNodes.getFactory();
                        composerImpl.startReusableNode();
                        if (composerImpl.isInserting()) {
                            composerImpl.apply(chatRowFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), chatRowPolicy);
                        Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), chatRowLocals);
                        Setter chatRowSetter = LayoutNodes.getKeyHashSetter();
                        if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), chatRowKeyHash)) {
                            CompositeKeys.applyKeyHash(chatRowKeyHash, composerImpl, chatRowKeyHash, chatRowSetter);
                        }
                        Updater.set(composerImpl, LayoutNodes.getModifierSetter(), chatRowModifier);
                        // Chat input row. The text field shows the chat draft, and its change
                        // handler writes back into the same state.
                        String chatInputValue = (String) chatInput.getValue();
                        UiModifier chatInputWeight = WeightKt.weight(1.0F);
                        boolean chatInputChanged = composerImpl.changed(chatInput);
                        Object chatInputHandler = composerImpl.rememberedValue();
                        if (chatInputChanged || chatInputHandler == empty) {
                            // MutableValueUpdate takes the target state and a variant number: 8
                            // here, 7 for the hi field.
                            chatInputHandler = new MutableValueUpdate(chatInput, 8);
                            composerImpl.updateRememberedValue(chatInputHandler);
                        }
                        TextFields.outlinedTextField(chatInputValue, (Consumer) chatInputHandler, chatInputWeight, false, null, null,
                                Composables.composableLambda(409469181, new ChatMessageAction(1, peerRecord), composerImpl), null,
                                false, null, null, null, true, 0, 0, null, null, composerImpl, 12582912, 12582912, 8257400);
                        Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.j(8.0F));
                        // Send is enabled only when the draft is not blank and a record exists.
                        // The fill colour uses the same test, so a disabled button always looks
                        // dimmed.
                        boolean chatButtonEnabled = !StringUtils.isBlank((String) chatInput.getValue()) && peerRecord != null;
                        UiModifier chatButtonShell = ComparableUtils.clip(androidx.compose.foundation.layout.c.g(companion, 46.0F), StrokeKt.circle());
                        UiModifier chatButtonFill = androidx.compose.foundation.a.c(!StringUtils.isBlank((String) chatInput.getValue()) && peerRecord != null
                                ? Palette.success() : Palette.surfaceVariant(), chatButtonShell);
                        // The send handler is keyed on the draft state, onSendChat and peerId, so
                        // a rebuilt peer or callback gives a new handler.
                        boolean chatButtonChanged = composerImpl.changed(chatInput) | composerImpl.changed(onSendChat) | composerImpl.changed(peerId);
                        Object chatButtonHandler = composerImpl.rememberedValue();
                        if (chatButtonChanged || chatButtonHandler == empty) {
                            chatButtonHandler = new ChatSendClick(onSendChat, peerId, chatInput, 0);
                            composerImpl.updateRememberedValue(chatButtonHandler);
                        }
                        IconButtons.iconButton((Action) chatButtonHandler, chatButtonFill, chatButtonEnabled, null, BleCardsKt.sendButtonContent, composerImpl, 196608, 24);
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                        break stateContent;
                    }
                    // Ordinal 4 leaves the block and falls through to the low-pressure group; any
                    // higher ordinal throws.
                    if (stateOrdinal != 4) {
                        composerImpl.startReplaceGroup(-370678087);
                        composerImpl.endReplaceGroup();
                        throw new UnexpectedBranchException();
                    }
                }
                composerImpl.startReplaceGroup(1393642958);
                TextKt.Text("LOW-PRESSURE CONNECTION", null, Palette.primary(), TextUnits.sp(10), Channels.titleWeight(), null, TextUnits.em(0.8), 0L, 0, false, 0,
                        0, null, composerImpl, 12782598, 0, 130898);
                Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(4.0F));
                TextKt.Text("Say hi nearby. Nothing private is shared unless you both say yes.", null, Palette.textSecondary(), TextUnits.sp(12),
                        null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(10.0F));
                String textValue = textOf(hiText);
                UiModifier hiFieldModifier = androidx.compose.foundation.layout.c.b(companion);
                boolean fieldChanged = composerImpl.changed(hiText);
                Object fieldHandler = composerImpl.rememberedValue();
                if (fieldChanged || fieldHandler == empty) {
                    fieldHandler = new MutableValueUpdate(hiText, 7);
                    composerImpl.updateRememberedValue(fieldHandler);
                }
                TextFields.outlinedTextField(textValue, (Consumer) fieldHandler, hiFieldModifier, false, null, BleCardsKt.hiPlaceholder, null, null, false, null, null, null, true, 0, 0, null, null,
                        composerImpl, 1573248, 12582912, 8257464);
                Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(10.0F));
                // The say-hi button needs only a record. A blank hi draft does not disable it, and
                // the draft is read through the handler rather than here.
                boolean buttonEnabled = peerRecord != null;
                UiModifier buttonModifier = androidx.compose.foundation.layout.c.b(companion);
                Shape buttonShape = StrokeKt.rounded(12.0F);
                CardDefaults cardDefaults = CardKt.defaults;
                BorderStroke buttonColors = CardKt.cardColors(Palette.primary(), composerImpl);
                boolean buttonChanged = composerImpl.changed(onSayHi) | composerImpl.changed(peerId) | composerImpl.changed(hiText);
                Object buttonHandler = composerImpl.rememberedValue();
                if (buttonChanged || buttonHandler == empty) {
                    buttonHandler = new ChatSendClick(onSayHi, peerId, hiText, 1);
                    composerImpl.updateRememberedValue(buttonHandler);
                }
                Buttons.button((Action) buttonHandler, buttonModifier, buttonEnabled, buttonShape, buttonColors, null, null, null, BleCardsKt.sayHiButtonContent, composerImpl, 805306416, 480);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
        }

        // Info row spreads its three columns apart with spaceBetween beneath the state card.
        Updater.spacer(composerImpl, androidx.compose.foundation.layout.c.c(12.0F));
        UiModifier infoShell = ComparableUtils.clip(androidx.compose.foundation.layout.c.b(companion), StrokeKt.rounded(12.0F));
        UiModifier infoPadding = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a.c(Palette.surface, infoShell), 12.0F);
        JsState infoRowPolicy = BoxLayouts.rowPolicy(ComparableUtils.spaceBetween, top, composerImpl, 6);
        int infoKeyHash = Channels.currentCompositeKeyHash(composerImpl);
        CompositionContext infoLocals = composerImpl.localMap();
        UiModifier infoModifier = BleCardsKt.withModifierGroup(composerImpl, infoPadding);
        ComposeUiNodes.companion.getClass();
        Factory infoFactory = LayoutNodes.getFactory();
        composerImpl.startReusableNode();
        if (composerImpl.isInserting()) {
            composerImpl.apply(infoFactory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, LayoutNodes.getMeasurePolicySetter(), infoRowPolicy);
        Updater.set(composerImpl, LayoutNodes.getLocalMapSetter(), infoLocals);
        Setter infoSetter = LayoutNodes.getKeyHashSetter();
        if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), infoKeyHash)) {
            CompositeKeys.applyKeyHash(infoKeyHash, composerImpl, infoKeyHash, infoSetter);
        }
        Updater.set(composerImpl, LayoutNodes.getModifierSetter(), infoModifier);

        InfoRow("PEER ID", peerId, composerImpl, 6);
        // Signal is the record's rssi cast to int plus " dBm". If rssi() is floating, the cast
        // drops the fraction, so -67.8 becomes -67 dBm. Without a record, "—" is shown.
        InfoRow("SIGNAL", peerRecord != null ? (int) peerRecord.rssi() + " dBm" : "—", composerImpl, 6);

        String keyLabel;
        // The key comes from the details first, then from the beacon. Any non-null key shows
        // "P-256 ✓", otherwise "v1 only".
        if (peerDetails == null || (keyLabel = peerDetails.publicKey()) == null) {
            if (beaconProfile != null) {
                keyLabel = beaconProfile.publicKey();
            } else {
                keyLabel = null;
            }
        }
        InfoRow("E2EE KEY", keyLabel != null ? "P-256 ✓" : "v1 only", composerImpl, 6);

        // The first endNode closes the info row and the second closes the screen column opened at
        // the start.
        composerImpl.endNode();
        composerImpl.endNode();
    }

    public static final void StatusChip(String s, boolean isSelected, Action onClick, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(2035982558);
        // s is compared only when i leaves slot 0 empty. isSelected (slot 1) and onClick (slot 2)
        // are always compared and ORed in.
        int dirty = ((i & 6) == 0 ? i | (composerImpl.changed(s) ? 4 : 2) : i) | (composerImpl.changed(isSelected) ? 32 : 16)
                | (composerImpl.changedInstance(onClick) ? 256 : 128);

        // 0x93 selects bit 0 and the low bits of three slots (1 + 2 + 16 + 128). 146 means all
        // three unchanged with bit 0 clear.
        if ((dirty & 0x93) == 146 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // A selected chip uses accent text, semi-bold, a 16% accent fill and an accent border.
            // An unselected chip uses muted text, normal weight, the chip background and the
            // outline border.
            long chipTextColor = isSelected ? Palette.accent : Palette.mutedText;
            long chipFontSize = TextUnits.sp(12);
            FontWeight chipFontWeight = isSelected ? FontWeight.SEMI_BOLD : FontWeight.NORMAL;

            Shape chipShape = StrokeKt.rounded(10.0F);
            UiModifier chipModifier = Channels.border(androidx.compose.foundation.a.b(ComparableUtils.clip(ModifierCompanion.instance, chipShape),
                    isSelected ? Colors.withAlpha(0.16F, Palette.accent) : Palette.chipBackground, Channels.rectangleShape),
                    1.0F, isSelected ? Palette.accent : Palette.outline, StrokeKt.rounded(10.0F));

            // Bits 7 to 9 holding 256 means onClick is a new instance. Only then, or on first use,
            // is the click wrapper rebuilt.
            int chipClickChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object chipClickHandler = composerImpl.rememberedValue();
            if (chipClickChanged != 0 || chipClickHandler == ComposerCompanion.empty) {
                chipClickHandler = new StatusChipClick(onClick, 0);
                composerImpl.updateRememberedValue(chipClickHandler);
            }

            // dirty & 0xe forwards s's slot as Text's slot 0, and 0xc00 sets both bits of the
            // font-size slot. If s changed, the value is 4 | 3072 = 3076.
            TextKt.Text(s, androidx.compose.foundation.layout.b.e(androidx.compose.foundation.a.f(chipModifier, false, null, (Action) chipClickHandler, 7),
                    12.0F, 7.0F), chipTextColor, chipFontSize, chipFontWeight, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, dirty & 0xe | 0xc00, 0, 131024);
        }

        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The retry keeps the caller's i so a rerun compares s again only when that slot was
            // left empty.
            recomposeScope.block = new StatusChipRetry(s, isSelected, onClick, i);
        }
    }

    public static final void InfoRow(String s, String value, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(697004440);
        // Only value is checked. The slot for s comes from i as passed.
        int dirty = i | (composerImpl.changed(value) ? 32 : 16);

        // 0x13 selects bit 0 and the low bits of slots 0 and 1. 18 means both low bits are set and
        // bit 0 is clear, with slot 0 coming only from the caller.
        if ((dirty & 0x13) == 18 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            MeasurePolicy columnPolicy = Layouts.columnPolicy(ComparableUtils.measurePolicy, BuildConfig.start, composerImpl, 0);
            // Reads the composer fields directly instead of the accessor helpers used above, but
            // follows the same node sequence.
            int keyHash = composerImpl.compoundKeyHash;

            CompositionContext localMap = composerImpl.currentLocalMap();
            UiModifier columnModifier = BleCardsKt.withModifierGroup(composerImpl, ModifierCompanion.instance);

            ComposeUiNodes.companion.getClass();
            Factory nodeFactory = LayoutNodes.constructor;

            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.apply(nodeFactory);
            } else {
                composerImpl.useNode();
            }

            Updater.set(composerImpl, LayoutNodes.measurePolicySetter, columnPolicy);
            Updater.set(composerImpl, LayoutNodes.localMapSetter, localMap);

            Setter setKeyHash = LayoutNodes.keyHashSetter;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                CompositeKeys.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }

            Updater.set(composerImpl, LayoutNodes.modifierSetter, columnModifier);

            // Label line in semi-bold at 10 sp in the label colour. The value below uses the
            // monospace family so identifiers line up.
            TextKt.Text(s, null, Palette.labelText, TextUnits.sp(10), FontWeight.SEMI_BOLD, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 199686, 0, 131026);
            // dirty >> 3 & 0xe moves value's slot (bits 4 to 6) to Text's slot 0. A changed value
            // gives 32, which becomes 4 after the shift, then 4 | 0xc00 = 3076.
            TextKt.Text(value, null, Palette.valueText, TextUnits.sp(13), null, SpanStyles.monospace, 0L, 0L, 0, false, 0, 0, null, composerImpl,
                    dirty >> 3 & 0xe | 0xc00, 0, 130994);

            // end(true) closes the node started by startReusableNode, the counterpart of endNode
            // elsewhere.
            composerImpl.end(true);
        }

        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Arguments are passed in the order i, 0, s, value; the retry reruns the row with the
            // caller's original flags.
            recomposeScope.block = new InfoRowRetry(i, 0, s, value);
        }
    }
}
