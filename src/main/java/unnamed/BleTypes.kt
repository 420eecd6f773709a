package unnamed

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import kotlinx.coroutines.CompletableDeferred

/**
 * One nearby beacon as the mailbox tracks it: the advertised name and address, its card once read, RSSI
 * (raw and smoothed), the estimated distance and its band, when it was seen and synced, and the social
 * state the controller adds (details). The screens read key, profile, lastSeen, proximity, syncing and
 * details as id, beacon, seenAt, band, resolving and thread.
 */
data class PeerRecord(
    @JvmField val key: String,
    @JvmField val address: String,
    @JvmField val profile: BeaconProfile?,
    @JvmField val handle: String?,
    @JvmField val advertisedRevision: Int?,
    @JvmField val syncedRevision: Int?,
    @JvmField val rssi: Int,
    @JvmField val smoothedRssi: Double,
    @JvmField val distance: Double,
    @JvmField val proximity: ProximityInfo,
    @JvmField val firstSeen: Long,
    @JvmField val lastSeen: Long,
    @JvmField val lastSynced: Long?,
    @JvmField val stale: Boolean,
    @JvmField val syncing: Boolean,
    @JvmField val details: PeerProfile?,
) {
    @JvmField val id = key
    @JvmField val beacon = profile
    @JvmField val seenAt = lastSeen
    @JvmField val band = proximity
    @JvmField val resolving = syncing
    @JvmField val thread = details

    fun peerId(): String? = handle

    fun rssi(): Int = rssi

    fun displayName(): String = profile?.name ?: handle ?: key

    fun emoji(): String? = profile?.emoji

    fun avatarText(): String = profile?.emoji ?: displayName().take(1).uppercase()

    fun connectionState(): PeerState = details?.state ?: PeerState.NONE

    companion object {
        /** copy(details = ...) as the controller calls it from Java: Kotlin's default mask 32767 keeps the rest. */
        @JvmStatic
        fun copy(record: PeerRecord, key: String?, stale: Boolean, syncing: Boolean, details: PeerProfile?, mask: Int): PeerRecord =
            record.copy(details = details)
    }
}

/** A peer whose card is to be read over GATT. */
data class ReadRequest(val name: String, val device: BluetoothDevice, val revision: Int?)

/** The mailbox's view of the own beacon id. */
interface Identity {
    fun handle(): String
}

/** Where the mailbox hands what it finds: the nearby list, a synced card, a seen beacon handle. */
interface PeerStore {
    fun publish(value: Any)
}

/** Told of each radio activity: a scan result, a card read begun, a card read that gave a card. */
interface RadioController {
    fun setActive(scan: Boolean, client: Boolean, server: Boolean)
}

/** The radio log, at any level. */
interface Logger {
    fun log(level: BleLogLevel, message: String)
}

object BleUuids {
    /** The id (handle) and revision in an advertised "NB1:<id>:<rev>" name, or null. */
    @JvmStatic
    fun parseAdvert(value: String?): BeaconCode? = StatusCodec.parseCode(value)
}

/** Reads a peer's card: connect, discover the service, read the card characteristic, decode it. */
class GattCallback(private val signal: CompletableDeferred<BeaconProfile?>) : BluetoothGattCallback() {
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        if (status != BluetoothGatt.GATT_SUCCESS || newState != BluetoothProfile.STATE_CONNECTED || !gatt.discoverServices()) {
            signal.complete(null)
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        val card = gatt.getService(StatusCodec.serviceUuid)?.getCharacteristic(StatusCodec.profileCharacteristicUuid)
        if (status != BluetoothGatt.GATT_SUCCESS || card == null) {
            signal.complete(null)
        } else {
            gatt.readCharacteristic(card)
        }
    }

    @Deprecated("Before API 33")
    @Suppress("DEPRECATION")
    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        finish(characteristic.value, status)
    }

    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
        finish(value, status)
    }

    private fun finish(value: ByteArray?, status: Int) {
        signal.complete(if (status == BluetoothGatt.GATT_SUCCESS && value != null) StatusCodec.decodeStatus(value) else null)
    }
}

/** Writes one envelope into a peer's mailbox: connect, ask for a 517-byte MTU, discover, write, report. */
internal class GattSendCallback(
    private val outcome: CompletableDeferred<Boolean>,
    private val mailbox: BleMailbox,
    private val peer: String,
    private val bytes: ByteArray,
) : BluetoothGattCallback() {
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        if (status != BluetoothGatt.GATT_SUCCESS || newState != BluetoothProfile.STATE_CONNECTED) {
            outcome.complete(false)
        } else if (!gatt.requestMtu(517) && !gatt.discoverServices()) {
            outcome.complete(false)
        }
    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        if (!gatt.discoverServices()) outcome.complete(false)
    }

    @Suppress("DEPRECATION")
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        val mailboxCharacteristic =
            gatt.getService(StatusCodec.serviceUuid)?.getCharacteristic(StatusCodec.eventCharacteristicUuid)
        if (status != BluetoothGatt.GATT_SUCCESS || mailboxCharacteristic == null) {
            mailbox.logger.log(BleLogLevel.WARN, "No mailbox on $peer")
            outcome.complete(false)
            return
        }
        mailboxCharacteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        mailboxCharacteristic.value = bytes
        if (!gatt.writeCharacteristic(mailboxCharacteristic)) outcome.complete(false)
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        outcome.complete(status == BluetoothGatt.GATT_SUCCESS)
    }
}
