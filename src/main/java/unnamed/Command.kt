package unnamed

/**
 * A request to the event processor (EnvelopeProcessor.dispatchCommand). The screen and the controller call
 * the type SpatialCommand and spell several commands otherwise (second name in each pair below): those are
 * subclasses of the command they stand for.
 */
sealed class Command

sealed class SpatialCommand : Command()

open class InitializeCommand(@JvmField val name: String) : SpatialCommand()

class DeviceNameCommand(name: String) : InitializeCommand(name)

open class GenerateIdentityCommand : SpatialCommand()

object RotateKeypairCommand : GenerateIdentityCommand()

class PublishProfileCommand(@JvmField val profile: SelfProfile) : SpatialCommand()

class BroadcastProfileCommand(@JvmField val profile: ProfileData) : SpatialCommand()

class UpdateProfileCommand(@JvmField val profile: BeaconProfile) : SpatialCommand()

open class SendKnockCommand(@JvmField val peerId: String, @JvmField val text: String?) : SpatialCommand()

class PairCommand(peerId: String, text: String?) : SendKnockCommand(peerId, text)

open class AcceptKnockCommand(@JvmField val peerId: String) : SpatialCommand()

class PingCommand(peerId: String) : AcceptKnockCommand(peerId)

/** "Not now": declines a knock or ends a match, and tells the peer with a DECLINE envelope. */
open class DisconnectCommand(@JvmField val peerId: String) : SpatialCommand()

class FetchCommand(peerId: String) : DisconnectCommand(peerId)

open class MuteCommand(@JvmField val peerId: String) : SpatialCommand()

class ForgetCommand(peerId: String) : MuteCommand(peerId)

open class UnmuteCommand(@JvmField val peerId: String) : SpatialCommand()

class KnockCommand(peerId: String) : UnmuteCommand(peerId)

open class SendChatCommand(@JvmField val peerId: String, @JvmField val text: String) : SpatialCommand()

class ChatMessageCommand(peerId: String, text: String) : SendChatCommand(peerId, text)

/** The delivery outcome of a sent chat message. */
class ReactionCommand(@JvmField val peerId: String, @JvmField val messageId: String, @JvmField val reaction: DeliveryState) :
    SpatialCommand()

class MarkReadCommand(@JvmField val peerId: String) : SpatialCommand()

/** An envelope written to this device's GATT mailbox. */
open class EnvelopeCommand(@JvmField val envelope: Envelope) : SpatialCommand()

class DeviceEvent(envelope: Envelope) : EnvelopeCommand(envelope)

class NowPlayingCommand(@JvmField val nowPlaying: NowPlaying?) : SpatialCommand()

open class ClearAllCommand : SpatialCommand()

object ClearCommand : ClearAllCommand()
