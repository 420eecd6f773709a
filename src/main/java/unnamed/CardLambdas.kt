package unnamed

import androidx.compose.foundation.layout.c

/**
 * The composable singletons BleCards.kt holds (composableLambda1..16): the text-field labels and the
 * icon-button contents, by id. rememberComposableLambda shares the class, as the screens call it.
 */
class ComposableLambdas(private val id: Int) : Func2 {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val label = when (id) {
            1 -> "Display name"
            2 -> "Link URL"
            3 -> "Use an http:// or https:// link"
            4 -> "Link label"
            5 -> "Name on your card"
            6 -> "Email"
            7 -> "Phone"
            8 -> "Track title"
            9 -> "Artist"
            10 -> "Forget"
            11 -> "Send"
            else -> "Say something nice"
        }
        if (id == 10 || id == 11) {
            IconKt.Icon(VectorImage(label), label, null, 0L, composer as Composer, 0, 12)
        } else {
            label(label, composer)
        }
        return Unit
    }

    companion object {
        @JvmStatic fun remember(key: Int, block: Any?, composer: Composer): ComposableLambdaHolder = ComposableContent.remember(key, block, composer)

        @JvmStatic fun rememberLambda(key: Int, block: Any?, composer: Composer): ComposableContent = ComposableContent.remember(key, block, composer)
    }
}

/** The button contents among BleCards.kt's singletons (row scope, composer, changed), by id. */
class ComposableLambdasExtra(private val id: Int) : TripleCallback {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        label(arrayOf("\ud83d\udc4b Say hi back", "\ud83d\udc4b Say hi", "Not now", "Allow notification access")[id], composer)
        return Unit
    }
}

/** A button's content: the open-chat label with the unread count. */
class UnreadBadgeLabel(private val unread: Int) : TripleCallback {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        label(if (unread > 0) "\ud83d\udcac Open chat ($unread new)" else "\ud83d\udcac Open chat", composer)
        return Unit
    }
}

/** A label in the default text style (every Text default taken but the text). */
internal fun label(text: String, composer: Any?) =
    TextComposable.text(text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer as Composer, 0, 0, 131070)

/** A click that runs an action: the nearby card's (CardClick) and the radar centre's. */
open class CallbackWrapper(private val action: Action, private val id: Int) : Action {
    override fun invoke(): Any? = action.invoke()
}

typealias CardClick = CallbackWrapper

/** A click that hands the now-playing track to onOpenTrack. */
open class TrackClick(private val onOpenTrack: Callback, private val track: NowPlaying, private val id: Int) : Action {
    override fun invoke(): Any? = onOpenTrack.invoke(track)
}

/** A click that hands the status link's url to onOpenLink. */
open class LinkClick(private val onOpenLink: Callback, private val link: StatusLink, private val id: Int) : Action {
    override fun invoke(): Any? = onOpenLink.invoke(link.url)
}

/** A click that hands a peer id to a greeting callback: say hi (id 3) or wave back (id 4). */
open class GreetClick(private val id: Int, private val peerId: String, private val callback: Callback) : Action {
    override fun invoke(): Any? = callback.invoke(peerId)
}

/** A click that hands a peer to a callback: a radar bubble's tap (id 1), a nearby card's open (id 0). */
class BoundCallback(private val id: Int, private val callback: Callback, private val peer: PeerRecord) : Action {
    override fun invoke(): Any? = callback.invoke(peer)
}

/** The nearby list's items: one BeaconCard for each peer, in the order given; opening a card hands onOpenPeer the peer. */
class NearbyListItems(
    private val peers: List<*>,
    private val onSayHi: Callback,
    private val onWaveBack: Callback,
    private val onOpenLink: Callback,
    private val onOpenTrack: Callback,
    private val onOpenPeer: Callback,
) : Callback {
    override fun invoke(value: Any?): Any {
        (value as LazyListScope).items(peers.size, null, null, ComposableLambdaHolder(-1526711384, true) { _: Any?, index: Any?, composer: Any?, _: Any? ->
            val peer = peers[index as Int] as PeerRecord
            BeaconCard(peer, BoundCallback(0, onOpenPeer, peer), onSayHi, onWaveBack, onOpenLink, onOpenTrack, composer as UiComposer, 0)
        })
        return Unit
    }
}

/** BeaconCard's restart block: composes the card again with the same arguments. */
class BeaconRestart(
    private val beacon: PeerRecord,
    private val onOpen: Action,
    private val onSayHi: Callback,
    private val onWaveBack: Callback,
    private val onOpenLink: Callback,
    private val onOpenTrack: Callback,
    private val changed: Int,
) : Func2 {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        BeaconCard(beacon, onOpen, onSayHi, onWaveBack, onOpenLink, onOpenTrack, composer as UiComposer, ChangedFlags.update(changed or 1))
        return Unit
    }
}

/** NearbyListContent's restart block: ContentLambda's variants 0 and 1. */
typealias ContentRestart = ContentLambda

/**
 * The radar's background: the three range rings, the leaving side highlighted by the two opacity states. The
 * stand-in's Canvas hands it no surface to draw on, so it draws nothing.
 */
class RadarRingsPainter(private val highlightLeaving: Boolean, private val leftOpacity: ValueState, private val rightOpacity: ValueState) : Consumer {
    override fun invoke(value: Any?): Any = Unit
}

/** A ring label's offset: straight up from the centre by offsetY px (an IntOffset, x high and y low). */
class RingLabelOffset(private val offsetY: Int) : Consumer {
    override fun invoke(value: Any?): Any = ConstraintsOps.maxSize(0, offsetY)
}

/** A peer bubble's offset in px from the radar's top start (an IntOffset, x high and y low). */
class PeerOffset(private val x: Float, private val y: Float) : Consumer {
    override fun invoke(value: Any?): Any = ConstraintsOps.maxSize(Math.round(x), Math.round(y))
}

/** One peer on the radar: its emoji in a circle of its accent, its name and its proximity band; a tap runs onTap. */
object PeerBubble {
    @JvmStatic
    fun render(peer: PeerRecord, onTap: Action, modifier: UiModifier, composer: ComposerImpl, changed: Int) {
        composer.startReplaceGroup(-1254038621)
        val tint = ColorParsing.parseOrDefault(peer.profile?.accent ?: "#38BDF8", Palette.defaultAccent())
        val bubble = androidx.compose.foundation.a.f(c.h(modifier, 92.0f, 84.0f), false, null, onTap, 7)
        composer.layoutNode(ColumnPolicies.columnPolicy(ComparableUtils.centerArrangement, UiConstants.centerHorizontally, composer, 48), bubble) {
            val avatar = androidx.compose.foundation.a.b(UiOps.clip(c.g(EmptyModifier.instance, 40.0f), Shapes.circle), Colors.withAlpha(0.25f, tint), Shapes.circle)
            TextComposable.text(peer.avatarText(), avatar, 0L, TextUnits.sp(20), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131060)
            TextComposable.text(peer.displayName(), null, Palette.primaryText, TextUnits.sp(11), FontWeightSpec.heavy, null, 0L, 0L, 2, false, 1, 0,
                null, composer, 0, 0, 120784)
            TextComposable.text(peer.band.label, null, tint, TextUnits.sp(9), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131056)
        }
        composer.endReplaceGroup()
    }
}

/** Emits a layout node with a measure policy and a modifier around content, as Compose's Layout does. */
inline fun UiComposerImpl.layoutNode(policy: Any, modifier: UiModifier, content: () -> Unit) {
    val hash = compoundKeyHash
    val locals = currentCompositionLocalMap()
    val resolved = materializeInGroup(this, modifier)
    startReusableNode()
    if (inserting) createNode(UiNodeOps.nodeFactory) else useNode()
    ComposeNodes.updateProperty(this, UiNodeOps.setMeasurePolicy, policy)
    ComposeNodes.updateProperty(this, UiNodeOps.setLocals, locals)
    if (inserting || !CommonOps.areEqual(rememberedValue(), hash)) SharedHelpers.applyKeyHash(hash, this, hash, UiNodeOps.setKeyHash)
    ComposeNodes.updateProperty(this, UiNodeOps.setModifier, resolved)
    content()
    endNode()
}

/** A profile's accent colour ("#RRGGBB") as an opaque colour, or the fallback when it is not one. */
object ColorParsing {
    @JvmStatic
    fun parseOrDefault(hex: String?, fallback: Long): Long {
        val digits = hex?.removePrefix("#")?.takeIf { it.length == 6 } ?: return fallback
        return digits.toLongOrNull(16)?.or(0xFF000000L) ?: fallback
    }
}
