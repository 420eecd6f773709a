/*
 * Tracks nearby BLE peers from scan results, estimates their distance from a smoothed signal
 * strength, fetches each peer's profile over GATT when it is missing or out of date, and writes
 * JSON envelopes to a peer's mailbox over GATT. Scan callbacks feed handleScanResult, which keeps
 * one record per display name and may queue a read request on a bounded channel. fetchLoop drains
 * that channel through readGattProfile and storeProfile, which re-key the record under the
 * profile's handle. The outbox mutex keeps profile reads and envelope writes from overlapping.
 * pruneStale runs after every scan result, read and loop tick, dropping peers unseen for 45 s and
 * publishing the rest.
 */
package unnamed

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.pow

/**
 * peerStore receives the sorted peer list, syncStore each fetched profile, and nameStore each
 * handle learned from a beacon or profile.
 */
@Suppress("LongParameterList")
internal class BleMailbox(
    private val context: Context,
    @JvmField val scope: CoroutineScope,
    private val identity: Identity,
    private val peerStore: PeerStore,
    private val syncStore: PeerStore,
    private val nameStore: PeerStore,
    @JvmField val statusCallback: ControllerCallback,
    private val radio: RadioController,
    @JvmField val logger: AppendLogReference,
) {
    @JvmField var scanner: BluetoothLeScanner? = null
    @JvmField var scanning = false

    // The cleanup and fetch tasks the controller starts with the scan (ScannerTask 17 and 18).
    @JvmField var cleanupJob: Job? = null
    @JvmField var fetchJob: Job? = null

    @JvmField val bluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    /**
     * Keyed by display name, which is the beacon handle, an earlier name for the address, or the
     * raw address when nothing better is known.
     */
    private val peersByName = ConcurrentHashMap<String, PeerRecord>()
    /**
     * Maps an address to the display name it last resolved to, so a record can be moved when that
     * name changes.
     */
    private val namesByAddress = ConcurrentHashMap<String, String>()
    /**
     * Handle to device; deliverEnvelope looks here first, so a peer can be written to without
     * going through the adapter.
     */
    @JvmField val devicesByName = ConcurrentHashMap<String, BluetoothDevice>()
    /**
     * Address to the time its last profile read was queued, used for the 3 s hold-off between
     * reads.
     */
    private val lastSentAt = ConcurrentHashMap<String, Long>()
    /**
     * Addresses with a profile read queued or running; because add returns false for a duplicate,
     * each address has at most one read outstanding.
     */
    private val pendingAddresses = ConcurrentHashMap.newKeySet<String>()

    // The controller empties these three when the event store is cleared.
    @JvmField val discovered: MutableMap<String, PeerRecord> = peersByName
    @JvmField val lastSeen: MutableMap<String, Long> = lastSentAt
    @JvmField val pending: MutableSet<String> = pendingAddresses

    // Serialises GATT connections: only one profile read or mailbox write at a time.
    private val outbox = Mutex()
    /**
     * Holds up to 32 waiting reads; trySend fails instead of suspending once it is full.
     */
    private val messageQueue = Channel<ReadRequest>(32)

    @JvmField val scanCallback =
        object : ScanCallback() {
            override fun onScanResult(
                callbackType: Int,
                result: ScanResult,
            ) {
                handleScanResult(result)
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                results.forEach(::handleScanResult)
            }
        }

    /**
     * The beacon is parsed from the advertised device name first, then from the UTF-8 text of the
     * manufacturer data under company id 65535; a failed decode gives null and the result counts
     * as beaconless.
     */
    internal fun handleScanResult(result: ScanResult) {
        val now = System.currentTimeMillis()
        val address = result.device.address
        val advertisedName = result.scanRecord?.deviceName
        val manufacturerData = result.scanRecord?.getManufacturerSpecificData(65535)
        val beacon =
            BleUuids.parseAdvert(advertisedName) ?: manufacturerData?.takeIf { it.isNotEmpty() }
                ?.let { data -> BleUuids.parseAdvert(runCatching { String(data, Charsets.UTF_8) }.getOrNull()) }

        // Our own advertisement is ignored.
        if (beacon != null && beacon.handle == identity.handle()) return
        radio.setActive(scan = true, client = false, server = false)

        // A beaconless result keeps whatever name its address resolved to before, so a peer stays
        // under its handle once one is known.
        val displayName = beacon?.handle ?: namesByAddress[address] ?: address
        if (beacon != null) {
            devicesByName[beacon.handle] = result.device
            nameStore.publish(beacon.handle)
        }

        // put returns the old name; when it differs, the record is moved to the new key with its
        // key field updated, and putIfAbsent keeps any record already stored under the new name.
        namesByAddress.put(address, displayName)?.let { previous ->
            if (previous != displayName) {
                val migrated = peersByName.remove(previous)
                if (migrated != null) peersByName.putIfAbsent(displayName, migrated.copy(key = displayName))
            }
        }

        val previous = peersByName[displayName]
        // Without a fetched profile, -59 is used as the calibrated 1 m power.
        val txPower = previous?.profile?.txPower ?: -59
        val previousSmoothedRssi = previous?.smoothedRssi
        val rawRssi = result.rssi
        val clampedRssi = rawRssi.coerceIn(-100, -25).toDouble()
        // Exponential smoothing weighting the new reading by a quarter: a previous -70 and a new
        // -60 give -60 × 0.25 + -70 × 0.75 = -67.5.
        val smoothedRssi =
            if (previousSmoothedRssi == null) {
                clampedRssi
            } else {
                clampedRssi * 0.25 + previousSmoothedRssi * 0.75
            }
        // Log-distance path loss estimate from the calibrated 1 m power.
        val distance =
            10.0.pow((txPower - smoothedRssi) / 26.0)
                .coerceIn(0.2, 25.0)

        val proximity =
            when {
                distance < 1.5 -> Proximity.IMMEDIATE
                distance < 4.5 -> Proximity.NEAR
                distance < 10.0 -> Proximity.AROUND
                else -> Proximity.FAR
            }

        val knownProfile = previous?.profile
        // Without a beacon in this result, the last advertised revision is kept.
        val advertisedRevision = beacon?.revision ?: previous?.advertisedRevision
        val syncedRevision = previous?.syncedRevision
        val lastSynced = previous?.lastSynced

        // The record is rebuilt on every result with syncing false; its pending flag mirrors
        // whether the address has a read outstanding.
        val updatedPeer =
            PeerRecord(
                displayName,
                address,
                knownProfile,
                beacon?.handle ?: previous?.handle,
                advertisedRevision,
                syncedRevision,
                result.rssi,
                smoothedRssi,
                distance,
                proximity,
                previous?.firstSeen ?: now,
                now,
                lastSynced,
                false,
                address in pendingAddresses,
                null,
            )

        peersByName[displayName] = updatedPeer

        // A read is wanted when no profile is held yet, when the advertised revision differs from
        // the synced one, or when no revision is advertised and more than 8 s have passed since
        // the last sync; a peer never synced counts from time 0 and qualifies at once.
        val canSync =
            knownProfile == null ||
                (advertisedRevision != null && syncedRevision != advertisedRevision) ||
                (advertisedRevision == null && now - (lastSynced ?: 0L) > 8000L)

        if (canSync && pendingAddresses.add(address)) {
            val holdOff = lastSentAt[address] ?: 0L
            // Within 3 s of the last queued read the pending mark is undone and no read is sent; a
            // later scan retries.
            if (now - holdOff >= 3000L) {
                lastSentAt[address] = now
                // The syncing flag is set before queueing so the published record shows the read
                // in progress.
                peersByName[displayName] = updatedPeer.copy(syncing = true)
                // trySend never suspends, so the scan callback is not blocked. When the queue is
                // full, the marks are dropped again so a later scan can retry.
                if (messageQueue.trySend(ReadRequest(displayName, result.device, beacon?.revision)).isFailure) {
                    pendingAddresses.remove(address)
                    refreshPeer(displayName)
                }
            } else {
                pendingAddresses.remove(address)
            }
        }

        pruneStale(now)
    }

    /**
     * The read holds the outbox lock throughout; GattCallback completes profileSignal, and a 6 s
     * timeout yields null, which storeProfile treats as a failed read.
     */
    private suspend fun readGattProfile(req: ReadRequest) {
        val address = req.device.address
        outbox.withLock {
            radio.setActive(scan = false, client = true, server = false)

            logger.log(BleLogLevel.RX, "Reading GATT profile from ${req.name} (…${address.takeLast(5)})")

            val profileSignal = CompletableDeferred<BeaconProfile?>()
            var gatt: BluetoothGatt? = null
            val callback = GattCallback(profileSignal)
            try {
                gatt = req.device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
                val profile = withTimeoutOrNull(6000L) { profileSignal.await() }
                storeProfile(req, address, profile)
            } catch (e: Exception) {
                logger.log(BleLogLevel.ERROR, "GATT read error: ${e.message}")
                refreshPeer(req.name)
            } finally {
                // disconnect and close are guarded separately so close still runs when disconnect
                // throws.
                try {
                    gatt?.disconnect()
                } catch (_: Throwable) {
                }
                try {
                    gatt?.close()
                } catch (_: Throwable) {
                }
                // Clearing the pending mark here, on success or failure, lets a later scan queue
                // the address again.
                pendingAddresses.remove(address)
                pruneStale(System.currentTimeMillis())
                // This pause happens while the lock is still held, spacing this connection from
                // the next read or write.
                delay(100L)
            }
        }
    }

    private fun storeProfile(
        req: ReadRequest,
        address: String,
        profile: BeaconProfile?,
    ) {
        val now = System.currentTimeMillis()
        // A missing profile or one carrying our own handle only clears the syncing flag.
        if (profile == null || profile.handle == identity.handle()) {
            refreshPeer(req.name)
            return
        }

        radio.setActive(scan = false, client = false, server = true)

        // Recording the handle for the address lets later beaconless scans resolve it to this
        // handle.
        namesByAddress[address] = profile.handle
        devicesByName[profile.handle] = req.device

        // The record found under the scan-time name, possibly the raw address, is moved to the
        // profile's handle; otherwise any record already under that handle supplies the earlier
        // values.
        val previous = peersByName.remove(req.name) ?: peersByName[profile.handle]
        val smoothedRssi = previous?.smoothedRssi ?: -70.0
        // Distance is recomputed with the profile's own calibrated power; with no earlier reading,
        // -70 stands in for the smoothed signal.
        val distance =
            10.0.pow((profile.txPower - smoothedRssi) / 26.0)
                .coerceIn(0.2, 25.0)
        val proximity =
            when {
                distance < 1.5 -> Proximity.IMMEDIATE
                distance < 4.5 -> Proximity.NEAR
                distance < 10.0 -> Proximity.AROUND
                else -> Proximity.FAR
            }

        // syncedRevision becomes the profile's revision and lastSynced becomes now, so canSync
        // stays false until a different revision is advertised.
        val synced =
            PeerRecord(
                profile.handle,
                address,
                profile,
                profile.handle,
                req.revision ?: profile.revision,
                profile.revision,
                previous?.rssi ?: -70,
                smoothedRssi,
                distance,
                proximity,
                previous?.firstSeen ?: now,
                previous?.lastSeen ?: now,
                now,
                false,
                false,
                null,
            )

        peersByName[profile.handle] = synced
        syncStore.publish(profile)
        nameStore.publish(profile.handle)
        logger.log(BleLogLevel.RX, "Synced ${profile.emoji} ${profile.name} (${proximity.label})")
    }

    // ScannerTask 17: drops peers unseen for 45 s also while no scan results come in.
    internal suspend fun pruneLoop() {
        while (true) {
            // With a 5 s period, a peer can linger up to about 50 s after its last sighting when
            // no scan results arrive.
            delay(5000L)
            pruneStale(System.currentTimeMillis())
        }
    }

    // ScannerTask 18: reads the queued peers' cards over GATT, one at a time.
    internal suspend fun fetchLoop() {
        // The loop suspends while the queue is empty and runs reads strictly in arrival order.
        for (req in messageQueue) readGattProfile(req)
    }

    private fun refreshPeer(name: String) {
        // Only the syncing flag changes; a name with no record is ignored.
        peersByName[name]?.let { peersByName[name] = it.copy(syncing = false) }
    }

    // Drops the peers unseen for 45 s, with the addresses that led to them, and publishes the rest.
    private fun pruneStale(now: Long) {
        peersByName.values.filter { now - it.lastSeen > 45000L }.forEach { stale ->
            peersByName.remove(stale.key, stale)
            namesByAddress.filterValues { it == stale.key }.keys.forEach { address ->
                namesByAddress.remove(address)
                lastSentAt.remove(address)
            }
        }
        // The age filter is repeated because the map may have changed after removal; the strongest
        // smoothed signal comes first.
        peerStore.publish(
            peersByName.values
                .filter { now - it.lastSeen <= 45000L }
                .sortedByDescending { it.smoothedRssi },
        )
    }

    internal suspend fun sendWithRetry(
        peerName: String,
        envelope: Envelope,
    ): Boolean {
        // Two attempts at most, with the 800 ms backoff only between them.
        repeat(2) { index ->
            if (deliverEnvelope(peerName, envelope)) return true
            if (index == 0) {
                logger.log(BleLogLevel.TX, "Retrying ${envelope.type.wireName} to $peerName after brief backoff…")
                delay(800L)
            }
        }
        return false
    }

    private suspend fun deliverEnvelope(
        peerName: String,
        envelope: Envelope,
    ): Boolean {
        // Lookups use the lower-cased name, so only keys stored in lower case match.
        val normalizedName = peerName.lowercase()
        // The cached device comes first, then a device built from the record's address via the
        // adapter; if neither is found, the send fails at once.
        val target =
            devicesByName[normalizedName]
                ?: peersByName[normalizedName]
                    ?.let { bluetoothManager.adapter?.getRemoteDevice(it.address) }
                ?: run {
                    logger.log(BleLogLevel.WARN, "Cannot send ${envelope.type.wireName}: peer $normalizedName not currently in BLE range")
                    return false
                }

        // Optional fields are trimmed, length-capped and left out when blank; the event id is cut
        // to 32 characters.
        val json =
            JSONObject().apply {
                put("v", 2)
                put("eid", envelope.eventId.take(32))
                put("type", envelope.type.wireName)
                put("from", envelope.sender.lowercase())
                put("to", envelope.recipient.lowercase())
                envelope.name?.trim()?.take(24)?.takeIf { it.isNotEmpty() }?.let { put("name", it) }
                envelope.emoji?.trim()?.take(8)?.takeIf { it.isNotEmpty() }?.let { put("emoji", it) }
                envelope.publicKey?.trim()?.takeIf { it.isNotEmpty() }?.let { put("pub", it) }
                envelope.note?.trim()?.take(100)?.takeIf { it.isNotEmpty() }?.let { put("note", it) }
                envelope.encryptedPayload?.trim()?.takeIf { it.isNotEmpty() }?.let { put("enc", it) }
                put("ts", envelope.timestamp)
            }

        val bytes = json.toString().toByteArray()
        // The size check runs before taking the lock, so an oversized envelope never holds up the
        // radio.
        if (bytes.size > 512) {
            logger.log(BleLogLevel.ERROR, "Envelope too large (${bytes.size}B)")
            return false
        }

        return outbox.withLock {
            logger.log(BleLogLevel.TX, "Mailbox -> ${envelope.type.wireName} to $normalizedName (${bytes.size}B)")
            val outcome = CompletableDeferred<Boolean>()
            var gatt: BluetoothGatt? = null
            // GattSendCallback receives the bytes and completes outcome with the write result; a 7
            // s timeout counts as not delivered.
            val callback = GattSendCallback(outcome, this, normalizedName, bytes)
            try {
                gatt = target.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
                val delivered = withTimeoutOrNull(7000L) { outcome.await() } ?: false
                if (delivered) {
                    logger.log(BleLogLevel.TX, "Delivered ${envelope.type.wireName} to $normalizedName")
                } else {
                    logger.log(BleLogLevel.WARN, "Failed to deliver ${envelope.type.wireName} to $normalizedName")
                }
                delivered
            } catch (e: Exception) {
                logger.log(BleLogLevel.ERROR, "Mailbox write exception: ${e.message}")
                false
            } finally {
                try {
                    gatt?.disconnect()
                } catch (_: Throwable) {
                }
                try {
                    gatt?.close()
                } catch (_: Throwable) {
                }
                // The 120 ms pause runs before the lock is released, spacing this write from the
                // next connection.
                delay(120L)
            }
        }
    }
}
