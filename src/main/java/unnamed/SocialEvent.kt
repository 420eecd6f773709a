package unnamed

/**
 * One entry of the event store, a line of spatial_events.jsonl under its type name (the JSON "type"; see
 * EventCodec and SwitchFunction kind 2). Each event goes by the names its readers use: the inspector's
 * (the class with the fields), the decoder's and the producer's, each a subclass of the one before.
 */
sealed class SocialEvent(val id: String, private val timestamp: Long, val typeName: String) {
    fun id(): String = id

    fun timestamp(): Long = timestamp
}

/** IdentityInitialized: this device's id and its P-256 key pair, both keys in Base64. */
open class IdentityChangedEvent(
    id: String,
    timestamp: Long,
    @JvmField val peerId: String,
    @JvmField val priv: String,
    @JvmField val pub: String,
) : SocialEvent(id, timestamp, "IdentityInitialized") {
    @JvmField val identity = peerId
}

open class IdentityInitializedEvent(id: String, timestamp: Long, peerId: String, priv: String, pub: String) :
    IdentityChangedEvent(id, timestamp, peerId, priv, pub)

class IdentityEvent(selfId: String, pub: String, priv: String) :
    IdentityInitializedEvent(StatusCodec.newEventId(), System.currentTimeMillis(), selfId, priv, pub)

/** BeaconUpdated: the own public card as published. */
open class BeaconUpdatedEvent(
    id: String,
    timestamp: Long,
    @JvmField val name: String,
    @JvmField val emoji: String,
    @JvmField val status: String,
    @JvmField val linkUrl: String,
    @JvmField val linkTitle: String,
    @JvmField val autoNowPlaying: Boolean,
    @JvmField val manualTitle: String,
    @JvmField val manualArtist: String,
    @JvmField val accent: String,
    @JvmField val mode: String,
    @JvmField val statusExpiresAtMs: Long?,
) : SocialEvent(id, timestamp, "BeaconUpdated")

/** Kotlin's default mask: the id and time are always new; bit 11 gives mode "social", bit 12 no expiry. */
class PublishEvent(
    name: String,
    emoji: String,
    status: String,
    linkUrl: String,
    linkTitle: String,
    autoNowPlaying: Boolean,
    manualTitle: String,
    manualArtist: String,
    accent: String,
    mode: String?,
    statusExpiresAtMs: Long?,
    mask: Int,
) : BeaconUpdatedEvent(
    StatusCodec.newEventId(), System.currentTimeMillis(), name, emoji, status, linkUrl, linkTitle, autoNowPlaying,
    manualTitle, manualArtist, accent, if (mask and 2048 != 0) "social" else mode!!,
    if (mask and 4096 != 0) null else statusExpiresAtMs,
)

/** NowPlayingDetected: the track the media listener reports, or null when nothing plays. */
open class NowPlayingEvent(id: String, timestamp: Long, @JvmField val nowPlaying: NowPlaying?) :
    SocialEvent(id, timestamp, "NowPlayingDetected")

class NowPlayingDetectedEvent(id: String, timestamp: Long, nowPlaying: NowPlaying?) : NowPlayingEvent(id, timestamp, nowPlaying)

/** KnockSent: this device said hi to a peer. */
open class SaidHiEvent(id: String, timestamp: Long, @JvmField val peerId: String, @JvmField val note: String?) :
    SocialEvent(id, timestamp, "KnockSent")

class KnockSentEvent(id: String, timestamp: Long, peerId: String, note: String?) : SaidHiEvent(id, timestamp, peerId, note)

/** KnockReceived: a peer said hi, with its name, emoji, public key and note as sent. */
class SayHiEvent(
    id: String,
    timestamp: Long,
    @JvmField val peerId: String,
    @JvmField val name: String?,
    @JvmField val emoji: String?,
    @JvmField val publicKey: String?,
    @JvmField val message: String?,
) : SocialEvent(id, timestamp, "KnockReceived") {
    @JvmField val displayName = name
}

/** MatchEstablished: both sides said hi. */
class ConnectedEvent(
    id: String,
    timestamp: Long,
    @JvmField val peerId: String,
    @JvmField val name: String?,
    @JvmField val emoji: String?,
    @JvmField val publicKey: String?,
) : SocialEvent(id, timestamp, "MatchEstablished") {
    @JvmField val displayName = name
}

/** KnockDeclined: a knock passed on, by this side (bySelf, "outgoing") or by the peer. */
open class PassEvent(id: String, timestamp: Long, @JvmField val peerId: String, @JvmField val bySelf: Boolean) :
    SocialEvent(id, timestamp, "KnockDeclined") {
    @JvmField val outgoing = bySelf
}

open class KnockDeclinedEvent(id: String, timestamp: Long, peerId: String, bySelf: Boolean) :
    PassEvent(id, timestamp, peerId, bySelf)

class DisconnectEvent(id: String, timestamp: Long, peerId: String, bySelf: Boolean) :
    KnockDeclinedEvent(id, timestamp, peerId, bySelf)

/** PeerMuted. */
open class MutedEvent(id: String, timestamp: Long, @JvmField val peerId: String) : SocialEvent(id, timestamp, "PeerMuted")

open class PeerMutedEvent(id: String, timestamp: Long, peerId: String) : MutedEvent(id, timestamp, peerId)

class MuteEvent(id: String, timestamp: Long, peerId: String) : PeerMutedEvent(id, timestamp, peerId)

/** PeerUnmuted. */
open class UnmutedEvent(id: String, timestamp: Long, @JvmField val peerId: String) :
    SocialEvent(id, timestamp, "PeerUnmuted")

open class PeerUnmutedEvent(id: String, timestamp: Long, peerId: String) : UnmutedEvent(id, timestamp, peerId)

class UnmuteEvent(id: String, timestamp: Long, peerId: String) : PeerUnmutedEvent(id, timestamp, peerId)

/** PrivateRevealReceived: a matched peer's shared card, decrypted. */
open class CardReceivedEvent(id: String, timestamp: Long, @JvmField val peerId: String, @JvmField val profile: ProfileData) :
    SocialEvent(id, timestamp, "PrivateRevealReceived")

open class PrivateRevealReceivedEvent(id: String, timestamp: Long, peerId: String, profile: ProfileData) :
    CardReceivedEvent(id, timestamp, peerId, profile)

class ProfileRevealEvent(id: String, timestamp: Long, peerId: String, profile: ProfileData) :
    PrivateRevealReceivedEvent(id, timestamp, peerId, profile)

/** PrivateRevealUpdated: the own shared card, given only to matched peers. */
open class PrivateRevealEvent(id: String, timestamp: Long, @JvmField val profile: ProfileData) :
    SocialEvent(id, timestamp, "PrivateRevealUpdated")

open class PrivateRevealUpdatedEvent(id: String, timestamp: Long, profile: ProfileData) :
    PrivateRevealEvent(id, timestamp, profile)

class ProfileBroadcastEvent(id: String, timestamp: Long, profile: ProfileData) :
    PrivateRevealUpdatedEvent(id, timestamp, profile)

/** ChatMessageSent. */
open class ChatSentEvent(
    id: String,
    timestamp: Long,
    @JvmField val messageId: String,
    @JvmField val peerId: String,
    @JvmField val text: String,
) : SocialEvent(id, timestamp, "ChatMessageSent")

open class ChatMessageSentEvent(id: String, timestamp: Long, messageId: String, peerId: String, text: String) :
    ChatSentEvent(id, timestamp, messageId, peerId, text)

class OutgoingChatEvent(id: String, timestamp: Long, messageId: String, peerId: String, text: String) :
    ChatMessageSentEvent(id, timestamp, messageId, peerId, text)

/** ChatMessageReceived: a chat message from a matched peer, decrypted. */
open class ChatReceivedEvent(
    id: String,
    timestamp: Long,
    @JvmField val messageId: String,
    @JvmField val peerId: String,
    @JvmField val text: String,
) : SocialEvent(id, timestamp, "ChatMessageReceived")

class ChatMessageEvent(id: String, timestamp: Long, messageId: String, peerId: String, text: String) :
    ChatReceivedEvent(id, timestamp, messageId, peerId, text)

/** ChatMarkedRead: the peer's chat was read here. */
open class ChatReadEvent(id: String, timestamp: Long, @JvmField val peerId: String) :
    SocialEvent(id, timestamp, "ChatMarkedRead")

open class ChatMarkedReadEvent(id: String, timestamp: Long, peerId: String) : ChatReadEvent(id, timestamp, peerId)

class MarkReadEvent(id: String, timestamp: Long, peerId: String) : ChatMarkedReadEvent(id, timestamp, peerId)

/** ChatMessageDeliveryUpdated: a sent message was delivered, or failed for now. */
open class ChatStatusEvent(
    id: String,
    timestamp: Long,
    @JvmField val messageId: String,
    @JvmField val peerId: String,
    @JvmField val status: DeliveryState,
) : SocialEvent(id, timestamp, "ChatMessageDeliveryUpdated")

open class ChatMessageDeliveryUpdatedEvent(id: String, timestamp: Long, messageId: String, peerId: String, status: DeliveryState) :
    ChatStatusEvent(id, timestamp, messageId, peerId, status)

class ReactionEvent(id: String, timestamp: Long, messageId: String, peerId: String, status: DeliveryState) :
    ChatMessageDeliveryUpdatedEvent(id, timestamp, messageId, peerId, status)

/** PeerProfileSynced: a peer's public card as read over GATT. */
open class SyncedEvent(id: String, timestamp: Long, @JvmField val profile: BeaconProfile) :
    SocialEvent(id, timestamp, "PeerProfileSynced")

open class PeerProfileSyncedEvent(id: String, timestamp: Long, profile: BeaconProfile) : SyncedEvent(id, timestamp, profile)

class ProfileUpdateEvent(id: String, timestamp: Long, profile: BeaconProfile) : PeerProfileSyncedEvent(id, timestamp, profile)
