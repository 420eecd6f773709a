package unnamed

import java.text.SimpleDateFormat
import kotlin.coroutines.Continuation

/** The inspector sheet's content: BleInspectorScreen's body (clear log, clear events, the selected tab). */
class MessageRowContent(title: String, state: ConnectionState, format: SimpleDateFormat, onClearLog: Action, onClearEvents: Action, tab: MutableValue) :
    TripleCallback {
    private val screen = BleInspectorScreen(title, state, format, onClearLog, onClearEvents, tab as ee0)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = screen.invoke(scope, composer, changed)
}

/** MessageRow's restart block. */
class MessageRowRetry(private val state: ConnectionState, private val onDismiss: Action, private val onClearEvents: Action,
    private val onClearLog: Action, private val changed: Int) : Func2 {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        NearbyUi.MessageRow(state, onDismiss, onClearEvents, onClearLog, composer as Composer, ChangedFlags.update(changed or 1))
        return Unit
    }
}

/** The room-card editor as ContentLambda's restart (variant 2) calls it. */
object ProfileUi {
    @JvmStatic
    fun profileHeader(profile: SelfProfile, card: ProfileData, nowPlaying: NowPlaying?, hasAccess: Boolean, onDismiss: Func0, onSave: Func2,
        onRotate: Func0, onRequestAccess: Func0, composer: UiComposer, changed: Int) =
        NearbyUi.PeerDetailsCard(profile, card, nowPlaying, hasAccess, onDismiss as Action, onSave as EventCallback, onRotate as Action,
            onRequestAccess as Action, composer, changed)
}

/** PeerDetailsCard's restart block, which is ContentLambda's variant 2. */
class PeerDetailsRetry(profile: SelfProfile, card: ProfileData, nowPlaying: NowPlaying?, hasAccess: Boolean, onDismiss: Action,
    onSave: EventCallback, onRotate: Action, onRequestAccess: Action, changed: Int) :
    Func2 by ContentLambda(profile, card, nowPlaying, hasAccess, onDismiss, onSave, onRotate, onRequestAccess, changed)

/** The peer sheet's effect: marks the peer read while it has unread messages (InspectorEffectJob's variant 0). */
class PeerProfileEffect(details: PeerProfile?, onMarkRead: Consumer, peerId: String, continuation: yl?) : EventCallback {
    private val job = InspectorEffectJob(details, onMarkRead, peerId, continuation)

    override fun invoke(scope: Any?, completion: Any?): Any? = (job.create(scope, completion as Continuation<*>) as InspectorEffectJob).m(Unit)
}

/** The peer sheet's content: NearbyPeerScreen in the sheet's column scope. */
class PeerContent(
    private val beacon: BeaconProfile?, private val peerState: PeerState, private val accent: Long, private val onMute: Consumer,
    private val peerId: String, private val onDismiss: Action, private val emoji: String, private val name: String, private val record: PeerRecord?,
    private val onOpenTrack: Consumer, private val onOpenLink: Consumer, private val hiText: MutableValue, private val onSayHi: EventCallback,
    private val details: PeerProfile?, private val onNotNow: Consumer, private val onSayHiBack: Consumer, private val chatInput: MutableValue,
    private val onSendChat: EventCallback,
) : TripleCallback {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        NearbyUi.NearbyPeerScreen(beacon, peerState, accent, onMute, peerId, onDismiss, emoji, name, record, onOpenTrack, onOpenLink, hiText,
            onSayHi, details, onNotNow, onSayHiBack, chatInput, onSendChat, scope as PeerSummary, composer as Composer, changed as Int)
        return Unit
    }
}

/** PeerListItem's restart block. */
class PeerListItemRetry(
    private val peerId: String, private val record: PeerRecord?, private val details: PeerProfile?, private val onDismiss: Action,
    private val onSayHi: EventCallback, private val onSayHiBack: Consumer, private val onNotNow: Consumer, private val onSendChat: EventCallback,
    private val onMarkRead: Consumer, private val onMute: Consumer, private val onOpenLink: Consumer, private val onOpenTrack: Consumer,
    private val changed: Int, private val changed1: Int,
) : Func2 {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        NearbyUi.PeerListItem(peerId, record, details, onDismiss, onSayHi, onSayHiBack, onNotNow, onSendChat, onMarkRead, onMute, onOpenLink,
            onOpenTrack, composer as Composer, ChangedFlags.update(changed or 1), ChangedFlags.update(changed1))
        return Unit
    }
}

/** StatusChip's restart block. */
class StatusChipRetry(private val text: String, private val selected: Boolean, private val onClick: Action, private val changed: Int) : Func2 {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        NearbyUi.StatusChip(text, selected, onClick, composer as Composer, ChangedFlags.update(changed or 1))
        return Unit
    }
}

/** InfoRow's restart block. */
class InfoRowRetry(private val changed: Int, private val id: Int, private val label: String, private val value: String) : Func2 {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        NearbyUi.InfoRow(label, value, composer as Composer, ChangedFlags.update(changed or 1))
        return Unit
    }
}

class StatusChipClick(action: Action, id: Int) : CallbackWrapper(action, id)

class PeerCardClick(id: Int, peerId: String, callback: Consumer) : GreetClick(id, peerId, callback)

class NowPlayingClick(onOpenTrack: Consumer, track: NowPlaying, id: Int) : TrackClick(onOpenTrack, track, id)

class StatusLinkClick(onOpenLink: Consumer, link: StatusLink, id: Int) : LinkClick(onOpenLink, link, id)

/** The peer sheet's header button: mutes the peer and closes the sheet. */
class PeerNameClick(private val onMute: Consumer, private val peerId: String, private val onDismiss: Action) : Action {
    override fun invoke(): Any? {
        onMute.invoke(peerId)
        return onDismiss.invoke()
    }
}

/** Sends the typed text to the peer (chat, id 0; say hi with a note, id 1), then empties the field. */
class ChatSendClick(private val send: EventCallback, private val peerId: String, private val text: MutableValue, private val id: Int) : Action {
    override fun invoke(): Any {
        send.invoke(peerId, text.value)
        text.value = ""
        return Unit
    }
}

/** The chat field's placeholder. */
class ChatMessageAction(private val id: Int, private val record: PeerRecord?) : Func2 {
    override fun invoke(composer: Any?, changed: Any?): Any {
        label(if (record != null) "Message ${record.displayName()}" else "Out of range", composer)
        return Unit
    }
}

/** The status link button's label: its title, or the url when it has none. */
class StatusLinkContent(private val id: Int, private val link: StatusLink) : TripleCallback {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        label("\ud83d\udd17 " + (link.title?.takeIf { it.isNotBlank() } ?: link.url), composer)
        return Unit
    }
}

/** A text field's edit: the state takes the new value (the editor's fields by id, the peer sheet's as MutableValueUpdate). */
open class StateWriteHandler(private val state: ValueState, private val id: Int) : ValueChangeAction, Consumer {
    override fun invoke(value: Any?): Any {
        state.value = value
        return Unit
    }
}

class MutableValueUpdate(state: ValueState, id: Int) : StateWriteHandler(state, id)

/** A context-mode chip: selects the mode and takes its emoji for the card. */
class ModeSelectHandler(private val mode: BeaconMode, private val selectedMode: ValueState, private val emoji: ValueState,
    private val status: ValueState) : Action {
    override fun invoke(): Any {
        selectedMode.value = mode
        emoji.value = mode.hint
        return Unit
    }
}

/** An emoji (id 0) or accent (id 1) choice: the state takes it. */
class ItemHandler(private val item: String, private val state: ValueState, private val id: Int) : Action {
    override fun invoke(): Any {
        state.value = item
        return Unit
    }
}

/** An expiry chip: 2 hours (id 0), 4 hours (1) or no expiry (2, held as 0). */
class ExpiryHandler(private val expiry: ValueState, private val id: Int) : Action {
    override fun invoke(): Any {
        expiry.value = intArrayOf(2, 4, 0)[id]
        return Unit
    }
}

/** The status field's label, with how much of the 100 characters the card keeps is used. */
class Slot(private val id: Int, private val status: ValueState) : Func2 {
    override fun invoke(composer: Any?, changed: Any?): Any {
        label("Status (${(status.value as String?).orEmpty().length}/100)", composer)
        return Unit
    }
}

/** The save button's label: a browse-only card is saved, any other is broadcast. */
class SaveButtonContent(private val mode: ValueState, private val id: Int) : TripleCallback {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        label(if (mode.value == BeaconMode.BROWSE_ONLY) "Save" else "Save & Broadcast", composer)
        return Unit
    }
}

/** The editor's header button content: the new-identity icon. */
class RoomCardHeaderIcon(private val id: Int, private val profile: SelfProfile) : Func2 {
    override fun invoke(composer: Any?, changed: Any?): Any {
        IconKt.Icon(newIdentity, "New identity", null, Palette.accent, composer as Composer, 0, 4)
        return Unit
    }

    private companion object {
        val newIdentity = VectorImage("Rounded.Refresh")
    }
}

/**
 * Save: the edited card (the expiry chip's hours from now, or none) and shared card go to onSave, then the
 * sheet closes.
 */
class ComposeCallbacks(
    private val onSave: EventCallback, private val profile: SelfProfile, private val onDone: Action, private val expiry: ValueState,
    private val name: ValueState, private val emoji: ValueState, private val accent: ValueState, private val status: ValueState,
    private val linkUrl: ValueState, private val linkLabel: ValueState, private val shareNowPlaying: ValueState, private val manualTitle: ValueState,
    private val manualArtist: ValueState, private val mode: ValueState, private val handle: ValueState, private val bio: ValueState,
    private val contact: ValueState,
) : Action {
    override fun invoke(): Any? {
        val hours = (expiry.value as Number).toLong()
        val edited = SelfProfile(name.value as String, emoji.value as String, status.value as String, linkUrl.value as String,
            linkLabel.value as String, shareNowPlaying.value as Boolean, manualTitle.value as String, manualArtist.value as String,
            accent.value as String, mode.value as BeaconMode, if (hours == 0L) null else System.currentTimeMillis() + hours * 3600000L)
        onSave.invoke(edited, ProfileData(handle.value as String, bio.value as String, contact.value as String))
        return onDone.invoke()
    }
}
