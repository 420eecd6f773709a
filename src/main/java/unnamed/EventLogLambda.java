/*
 * Renders one row of a lazy list for two kinds of log, chosen by variant. Variant 0 shows a
 * diagnostic LogEntry as one monospace line colored by its level. Any other variant shows a
 * StoredEvent as a bold header plus a one-line description inside a column node. Both branches
 * look up the row's item in the captured list by index and format times with the shared
 * SimpleDateFormat. Each first decides from the changed bits whether the row may be skipped, and
 * only when it is not skipped does it open the groups it closes with end before returning.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EventLogLambda extends ComposeLambda implements Func4 {
    public final int variant;
    public final List items;
    /**
     * Shared by every row. SimpleDateFormat keeps mutable state while formatting, so this instance
     * must not be used from several threads at once.
     */
    public final SimpleDateFormat dateFormat;

    public EventLogLambda(List items, SimpleDateFormat dateFormat, int i) {
        super(4);
        variant = i;
        this.items = items;
        this.dateFormat = dateFormat;
    }

    @Override
    public final Object invoke(Object obj, Object indexArg, Object obj2, Object obj3) {
        switch (variant) {
            case 0: {
                ItemScope scope = (ItemScope) obj;
                int index = ((Number) indexArg).intValue();
                UiComposer composer = (UiComposer) obj2;
                int $changed2 = ((Number) obj3).intValue();
                int $dirty2;
                // When bits 1 and 2 (mask 6) of changed are both clear, the scope's state is
                // unknown and the composer is asked: it adds 4 if the scope changed and 2 if not.
                if (($changed2 & 6) == 0) {
                    $dirty2 = (((UiComposerImpl) composer).changed(scope) ? 4 : 2) | $changed2;
                } else {
                    $dirty2 = $changed2;
                }
                UiComposerImpl skipping;
                // Bits 0x30 do the same for index, adding 32 if it changed and 16 if not. Masking
                // with 0x93 and comparing to 146 (0x92) requires bits 1, 4 and 7 set and bit 0
                // clear. For example, changed 0x80 with scope and index unchanged gives 0x92 and
                // may skip, while a changed scope gives 0x94 and does not. Skipping also needs
                // isSkipping.
                if (((($changed2 & 0x30) == 0 ? $dirty2 | (((UiComposerImpl) composer).changedInt(index) ? 32 : 16) : $dirty2) & 0x93) == 146
                        && (skipping = (UiComposerImpl) composer).isSkipping()) {
                    skipping.skipToGroupEnd();
                } else {
                    // The index must lie within the captured list; otherwise List.get throws
                    // IndexOutOfBoundsException.
                    LogEntry it = (LogEntry) items.get(index);
                    UiComposerImpl composer2 = (UiComposerImpl) composer;
                    composer2.startReplaceGroup(-1762901677);

                    // Picks the color by the level's ordinal, so levels in declaration order map
                    // to subtle, info, success, warning and error. A level constant beyond the
                    // fifth needs its own case here, or it reaches noWhenBranchMatched.
                    int ordinal = it.level.ordinal();
                    long i;
                    switch (ordinal) {
                        case 0:
                            i = Palette.subtle;
                            break;
                        case 1:
                            i = Palette.info;
                            break;
                        case 2:
                            i = Palette.success;
                            break;
                        case 3:
                            i = Palette.warning;
                            break;
                        case 4:
                            i = Palette.error;
                            break;
                        default:
                            Preconditions.noWhenBranchMatched();
                            return null;
                    }
                    // Builds the line as the formatted time, the level name in square brackets,
                    // then the message, shown in 11sp monospace.
                    Texts.text(
                            (dateFormat.format(new Date(it.timestamp)) + " [" + it.level.name() + "] " + it.message), null,
                            i,
                            MathUtil.sp(11), null, FontFamilies.monospace, 0L, 0L, 0,
                            false, 0, 0, null, composer2, 3072, 0, 130994
                    );
                    // Closes the replace group opened above for this row.
                    composer2.end(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                ItemScope scope = (ItemScope) obj;
                int index = ((Number) indexArg).intValue();
                UiComposer composer3 = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                int $dirty2;
                if (($changed & 6) == 0) {
                    $dirty2 = $changed | (((UiComposerImpl) composer3).changed(scope) ? 4 : 2);
                } else {
                    $dirty2 = $changed;
                }
                UiComposerImpl skipping;
                if (((($changed & 0x30) == 0 ? $dirty2 | (((UiComposerImpl) composer3).changedInt(index) ? 32 : 16) : $dirty2) & 0x93) == 146
                        && (skipping = (UiComposerImpl) composer3).isSkipping()) {
                    skipping.skipToGroupEnd();
                } else {
                    StoredEvent item = (StoredEvent) items.get(index);
                    UiComposerImpl composer4 = (UiComposerImpl) composer3;
                    composer4.startReplaceGroup(-1743635635);

                    // Builds a column node by hand: it gets the top-arranged column policy,
                    // captures the key hash, locals and modifier, then starts the node.
                    LayoutPolicy measurePolicy = ColumnMeasure.policy(Arrangements.top, BuildConfig.startAlignment, composer4, 0);
                    int compoundKeyHash = composer4.compoundKeyHash;
                    LocalsMap currentCompositionLocalMap = composer4.currentLocals();
                    UiModifier modifier = BleCardsKt.withModifierGroup(composer4, BaseModifier.INSTANCE);
                    NodeFactory factory = NodeOps.factory;
                    composer4.startNode();
                    // inserting means this slot is new, so a node is created from factory;
                    // otherwise the existing node is reused.
                    if (composer4.inserting) {
                        composer4.createNode(factory);
                    } else {
                        composer4.useNode();
                    }

                    // The measure policy, locals, key hash and modifier are applied to the node in
                    // this order before its two text children are emitted.
                    Updaters.set(composer4, NodeOps.setMeasurePolicy, measurePolicy);
                    Updaters.set(composer4, NodeOps.setLocals, currentCompositionLocalMap);
                    Scanners setKeyHash = NodeOps.setKeyHash;
                    {
                        // The key hash is only reapplied when inserting or when the remembered
                        // value differs from compoundKeyHash.
                        if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                            Outlined.applyKeyHash(compoundKeyHash, composer4, compoundKeyHash, setKeyHash);
                        }
                    }

                    Updaters.set(composer4, NodeOps.setModifier, modifier);
                    long sequence = item.sequence;
                    SocialEvent socialEvent = item.event;
                    // Gives for example "#42 · " followed by the event type name, another middle
                    // dot and the formatted event time for sequence 42.
                    String header = "#" + sequence + " \u00b7 " + socialEvent.getTypeName() + " \u00b7 " + dateFormat.format(new Date(socialEvent.timestamp()));
                    Texts.text(header, null, Palette.secondaryText, MathUtil.sp(10), FontWeights.bold, FontFamilies.monospace, 0L, 0L, 0, false, 0, 0, null, composer4, 199680, 0, 130962);
                    // The description depends on the concrete event class, and each branch reads
                    // only the fields it shows.
                    String message = "";
                    if (socialEvent instanceof IdentityChangedEvent) {
                        message = "Identity -> " + ((IdentityChangedEvent) socialEvent).identity;
                    } else if (socialEvent instanceof BeaconUpdatedEvent) {
                        BeaconUpdatedEvent beaconUpdated = (BeaconUpdatedEvent) socialEvent;
                        message = "Beacon updated (" + beaconUpdated.emoji + " " + beaconUpdated.name + ")";
                    } else if (socialEvent instanceof PrivateRevealEvent) {
                        message = "Private reveal updated";
                    } else if (socialEvent instanceof SyncedEvent) {
                        BeaconProfile profile = ((SyncedEvent) socialEvent).profile;
                        message = "Synced " + profile.emoji + " " + profile.name + " (" + profile.id + ")";
                    } else if (socialEvent instanceof MutedEvent) {
                        message = "Muted ".concat(((MutedEvent) socialEvent).peerId);
                    } else if (socialEvent instanceof UnmutedEvent) {
                        message = "Unmuted ".concat(((UnmutedEvent) socialEvent).peerId);
                    } else if (socialEvent instanceof SaidHiEvent) {
                        message = "Said hi to ".concat(((SaidHiEvent) socialEvent).peerId);
                    } else if (socialEvent instanceof SayHiEvent) {
                        SayHiEvent sayHi = (SayHiEvent) socialEvent;
                        String displayName = sayHi.displayName;
                        // A null display name falls back to the peer id; the ConnectedEvent branch
                        // does the same.
                        if (displayName == null) {
                            displayName = sayHi.peerId;
                        }
                        message = displayName + " said hi";
                    } else if (socialEvent instanceof PassEvent) {
                        PassEvent pass = (PassEvent) socialEvent;
                        // outgoing picks the wording: "Passed on p1" when this side passed, "p1
                        // passed" when the peer did.
                        message = pass.outgoing ? "Passed on " + pass.peerId : pass.peerId + " passed";
                    } else if (socialEvent instanceof ConnectedEvent) {
                        ConnectedEvent connected = (ConnectedEvent) socialEvent;
                        String displayName = connected.displayName;
                        if (displayName == null) {
                            displayName = connected.peerId;
                        }
                        message = "Connected with " + displayName;
                    } else if (socialEvent instanceof CardReceivedEvent) {
                        message = "Shared Card received from " + ((CardReceivedEvent) socialEvent).peerId;
                    } else if (socialEvent instanceof ChatSentEvent) {
                        ChatSentEvent chatSent = (ChatSentEvent) socialEvent;
                        // Chat text goes through StringUtils.take with 28 before display; the
                        // status branch passes message ids through it with 8.
                        message = "Chat -> " + chatSent.peerId + ": " + StringUtils.take(chatSent.text, 28);
                    } else if (socialEvent instanceof ChatStatusEvent) {
                        ChatStatusEvent chatStatus = (ChatStatusEvent) socialEvent;
                        message = "Chat " + StringUtils.take(chatStatus.messageId, 8) + " " + chatStatus.status.label;
                    } else if (socialEvent instanceof ChatReceivedEvent) {
                        ChatReceivedEvent chatReceived = (ChatReceivedEvent) socialEvent;
                        message = "Chat <- " + chatReceived.peerId + ": " + StringUtils.take(chatReceived.text, 28);
                    } else if (socialEvent instanceof ChatReadEvent) {
                        message = "Read chat ".concat(((ChatReadEvent) socialEvent).peerId);
                    } else if (socialEvent instanceof NowPlayingEvent) {
                        NowPlaying nowPlaying = ((NowPlayingEvent) socialEvent).nowPlaying;
                        // A null nowPlaying is shown as playback cleared.
                        message = (nowPlaying != null) ? ("Now Playing: " + nowPlaying.title) : "Now Playing cleared";
                    } else {
                        // Any other SocialEvent subtype ends here and returns null, so a new
                        // subtype needs its own branch above.
                        Preconditions.noWhenBranchMatched();
                        return null;
                    }
                    Texts.text(message, null, Palette.primaryText, MathUtil.sp(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer4, 3072, 0, 131058);
                    // The two end calls close, in reverse order of opening, what this branch
                    // opened: first with true, then with false, matching the single end(false)
                    // that closes variant 0's group.
                    composer4.end(true);
                    composer4.end(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
