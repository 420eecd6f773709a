package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge
import kotlin.coroutines.Continuation

/** Swaps in new counters, retrying when another update came first. */
internal fun SpatialBleController.updateCounters(change: (Counter) -> Counter) {
    while (true) {
        val current = state.value as ConnectionState
        val next = ConnectionState.copy(current, false, false, false, false, null, null, null, null, null, null, false,
            null, null, null, 0, null, change(current.counters), null, 196607)
        if (state.compareAndSet(current, next)) return
    }
}

/** Kind 0: a peer read the own card (cardReads). Kind 1: the own beacon id, for the mailbox. */
class ControllerAction(private val kind: Int, private val controller: SpatialBleController) : () -> Any, Identity {
    override fun invoke(): Any {
        if (kind == 1) return handle()
        controller.updateCounters { Counter.copy(it, 0L, 0L, 0L, 0L, 0L, 0L, 0L, it.cardReads + 1, 0, 383) }
        return Unit
    }

    override fun handle(): String = (controller.eventLog.valueCache.value as SessionState).selfId
}

/** Kind 0: the nearby list; kind 1: a peer card read over GATT (PeerProfileSynced); kind 2: a handle seen. */
class ControllerGetter(private val controller: SpatialBleController, private val kind: Int) : PeerStore {
    @Suppress("UNCHECKED_CAST")
    override fun publish(value: Any) {
        when (kind) {
            0 -> (controller.nearbyPeers as MutableStateFlow<Any>).value = value
            1 -> controller.handleCommand(UpdateProfileCommand(value as BeaconProfile))
            else -> controller.eventStore.remember(value as String)
        }
    }
}

/** Counts scan results, card reads begun and cards read. */
class ControllerHandler(private val kind: Int, private val controller: SpatialBleController) : RadioController {
    override fun setActive(scan: Boolean, client: Boolean, server: Boolean) {
        controller.updateCounters {
            Counter.copy(it, it.scans + if (scan) 1 else 0, it.reads + if (client) 1 else 0, it.readsOk + if (server) 1 else 0,
                0L, 0L, 0L, 0L, 0, 0, 504)
        }
    }
}

/**
 * Kind 0 refreshes the screen state whenever the event store or the nearby list changes. Kind 1 carries a
 * newly published track into the state, the event store and the advertised card.
 */
class ControllerLoop(
    private val controller: SpatialBleController,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            merge<Any?>(controller.eventLog.valueCache, controller.nearbyPeers).collect { controller.refreshState() }
        } else {
            NowPlayingRepository.nowPlaying.collect { track ->
                while (true) {
                    val current = controller.state.value as ConnectionState
                    if (current.nowPlaying == track) return@collect
                    val next = ConnectionState.copy(current, false, false, false, false, null, null, null, null, null,
                        track, false, null, null, null, 0, null, null, null, 261631)
                    if (controller.state.compareAndSet(current, next)) break
                }
                controller.handleCommand(NowPlayingCommand(track))
            }
        }
    }
}

/** The mailbox's tasks while scanning: 17 prunes peers gone quiet, 18 reads queued cards. */
internal class ScannerTask(
    private val mailbox: BleMailbox,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 17) mailbox.pruneLoop() else mailbox.fetchLoop()
    }
}

/**
 * Sends each envelope after the given delay through the mailbox (two tries), counting writes (e) and
 * deliveries (f); a chat message's delivery outcome goes back to the event store.
 */
class EventDispatch(
    private val delayMs: Long,
    private val envelopes: List<*>,
    private val controller: SpatialBleController,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        for (envelope in envelopes) {
            envelope as Envelope
            controller.updateCounters { Counter.copy(it, 0L, 0L, 0L, 0L, it.writes + 1, 0L, 0L, 0, 0, 495) }
            val delivered = controller.mailbox.sendWithRetry(envelope.recipient, envelope)
            if (delivered) controller.updateCounters { Counter.copy(it, 0L, 0L, 0L, 0L, 0L, it.writesOk + 1, 0L, 0, 0, 479) }
            if (envelope.type == EnvelopeType.CHAT) {
                val status = if (delivered) DeliveryState.DELIVERED else DeliveryState.FAILED
                controller.handleCommand(ReactionCommand(envelope.recipient, envelope.eventId, status))
            }
        }
    }
}
