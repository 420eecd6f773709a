/*
 * Serves the own beacon to nearby peers over Bluetooth LE, using state the controller fills in:
 * advertisedName and payload are read afresh at each advertising restart and card read, while
 * gattServer is assigned outside this code and only read or cleared here. Once the GATT service is
 * added, advertising starts. Card reads return slices of the payload, and mailbox writes arrive
 * whole or as prepared chunks buffered per device. Either way the writes end in deliver, which
 * turns the JSON into an Envelope for envelopeCallback. stop() undoes advertising and the server
 * and reports the inactive status.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.ParcelUuid;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * The peripheral side: advertises the service UUID with the NB1 name as manufacturer data (0xFFFF) in the
 * scan response, and serves the GATT service the controller opens: the card characteristic is read (long
 * reads by offset), the mailbox characteristic is written with one JSON envelope, which is parsed and
 * handed on with the writing device.
 */
public final class BleAdvertiser {
    public final Context context;
    public final BluetoothManager bluetoothManager;
    /**
     * Must hold a name before restartAdvertising runs, since its UTF-8 bytes become the
     * scan-response data.
     */
    public final AtomicReference<String> advertisedName = new AtomicReference<>();
    /**
     * Starts empty, so a read at offset 0 before a card is stored returns zero bytes, and any
     * larger offset is refused.
     */
    public final AtomicReference<byte[]> payload = new AtomicReference<>(new byte[0]);
    public final ControllerCallback statusCallback;
    public final ControllerAction cardRead;
    public final ControllerCallback envelopeCallback;
    public final AppendLogReference logger;
    public volatile boolean enabled;
    public volatile BluetoothGattServer gattServer;
    public volatile boolean advertisingStarted;
    public volatile AdvertiseCallback advertiseCallback;
    /**
     * Chunks of a long (prepared) write, per device, held until onExecuteWrite removes them.
     */
    private final Map<BluetoothDevice, ByteArrayOutputStream> preparedWrites = new ConcurrentHashMap<>();

    public final BluetoothGattServerCallback gattCallback = new BluetoothGattServerCallback() {
        @Override
        public void onServiceAdded(int status, BluetoothGattService service) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Advertising is started only after the service exists, so a peer that connects on
                // seeing the advert finds it.
                restartAdvertising();
            } else {
                statusCallback.e(Boolean.FALSE, "Failed to add GATT service (" + status + ")");
            }
        }

        @Override
        public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset,
                BluetoothGattCharacteristic characteristic) {
            // Snapshot of the volatile field, so a concurrent stop() cannot null it between the
            // check and the response; when null, no response is sent.
            BluetoothGattServer server = gattServer;
            if (server == null) {
                return;
            }
            byte[] bytes = payload.get();
            // An offset equal to the length passes and returns an empty slice; for a 600-byte
            // card, offset 600 yields zero bytes, while 601 gets INVALID_OFFSET.
            if (!StatusCodec.profileCharacteristicUuid.equals(characteristic.getUuid()) || offset > bytes.length) {
                server.sendResponse(device, requestId, BluetoothGatt.GATT_INVALID_OFFSET, offset, null);
                return;
            }
            // Fires only on the first request of a read, so a card read in several offset chunks
            // is reported once.
            if (offset == 0) {
                cardRead.invoke();
            }
            server.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset,
                    Arrays.copyOfRange(bytes, offset, bytes.length));
        }

        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId,
                BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset,
                byte[] value) {
            BluetoothGattServer server = gattServer;
            boolean mailbox = StatusCodec.eventCharacteristicUuid.equals(characteristic.getUuid());
            // Chunks are appended in arrival order and the offset is not used; nothing is parsed
            // until the write is executed.
            if (mailbox && preparedWrite) {
                preparedWrites.computeIfAbsent(device, d -> new ByteArrayOutputStream()).write(value, 0, value.length);
            } else if (mailbox) {
                deliver(device, value);
            }
            // Writes to any characteristic other than the mailbox are dropped and answered
            // WRITE_NOT_PERMITTED; the response echoes the written value.
            if (responseNeeded && server != null) {
                server.sendResponse(device, requestId,
                        mailbox ? BluetoothGatt.GATT_SUCCESS : BluetoothGatt.GATT_WRITE_NOT_PERMITTED, offset, value);
            }
        }

        @Override
        public void onExecuteWrite(BluetoothDevice device, int requestId, boolean execute) {
            // Removing the buffer before the execute check also discards it on a cancelled write,
            // so stale chunks never join a later write.
            ByteArrayOutputStream queued = preparedWrites.remove(device);
            if (execute && queued != null) {
                deliver(device, queued.toByteArray());
            }
            BluetoothGattServer server = gattServer;
            if (server != null) {
                // Success is answered even when nothing was queued for this device.
                server.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
            }
        }
    };

    public BleAdvertiser(Context context, ControllerCallback statusCallback, ControllerAction cardRead,
            ControllerCallback envelopeCallback, AppendLogReference logger) {
        this.context = context;
        this.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        this.statusCallback = statusCallback;
        this.cardRead = cardRead;
        this.envelopeCallback = envelopeCallback;
        this.logger = logger;
    }

    /** Parses the JSON a peer wrote (the keys BleMailbox writes) and hands the envelope on. */
    private void deliver(BluetoothDevice device, byte[] bytes) {
        try {
            // The whole write must be one JSON object; bad JSON, an unknown type or a missing
            // type, eid, from, to or ts ends in the catch, which logs a warning and delivers
            // nothing.
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            EnvelopeType type = EnvelopeType.fromWire(json.getString("type"));
            if (type == null) {
                throw new IllegalArgumentException("unknown type " + json.getString("type"));
            }
            // A missing "v" is taken as 2.
            Envelope envelope = new Envelope(json.optInt("v", 2), json.getString("eid"), type, json.getString("from"),
                    json.getString("to"), optional(json, "name"), optional(json, "emoji"), optional(json, "pub"),
                    optional(json, "note"), optional(json, "enc"), json.getLong("ts"));
            envelopeCallback.e(envelope, device);
        } catch (Exception error) {
            logger.log(BleLogLevel.WARN, "Unreadable envelope from " + device.getAddress() + ": " + error.getMessage());
        }
    }

    private static String optional(JSONObject json, String key) {
        String value = json.optString(key, "");
        // An absent key and an empty string both become null.
        return value.isEmpty() ? null : value;
    }

    /** (Re)starts advertising the current name; the controller stores the name and payload first. */
    public void restartAdvertising() {
        BluetoothLeAdvertiser advertiser = bluetoothManager.getAdapter().getBluetoothLeAdvertiser();
        if (advertiser == null) {
            statusCallback.e(Boolean.FALSE, "BLE advertiser unavailable");
            return;
        }
        // The previous start is stopped first, so a restart replaces the running advertisement
        // rather than adding one.
        AdvertiseCallback previous = advertiseCallback;
        if (previous != null) {
            advertiser.stopAdvertising(previous);
        }
        String name = advertisedName.get();
        AdvertiseCallback callback = new AdvertiseCallback() {
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                statusCallback.e(Boolean.TRUE, null);
                logger.log(BleLogLevel.TX, "Advertising " + name);
            }

            @Override
            public void onStartFailure(int errorCode) {
                // Cleared only if still current, so a late failure of an older start leaves a
                // newer callback in place.
                if (advertiseCallback == this) {
                    advertiseCallback = null;
                }
                statusCallback.e(Boolean.FALSE, "Advertising failed (" + errorCode + ")");
            }
        };
        advertiseCallback = callback;
        advertisingStarted = true;
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(true)
                .build();
        // The main packet carries only the service UUID; the name travels in the scan response as
        // UTF-8 under manufacturer id 0xFFFF.
        AdvertiseData data = new AdvertiseData.Builder().addServiceUuid(new ParcelUuid(StatusCodec.serviceUuid)).build();
        AdvertiseData scanResponse = new AdvertiseData.Builder()
                .addManufacturerData(0xFFFF, name.getBytes(StandardCharsets.UTF_8))
                .build();
        advertiser.startAdvertising(settings, data, scanResponse, callback);
    }

    /** Stops advertising and closes the GATT server. */
    public void stop() {
        enabled = false;
        advertisingStarted = false;
        AdvertiseCallback callback = advertiseCallback;
        advertiseCallback = null;
        // Failures here are swallowed so that the GATT server below is still closed and the status
        // still reported.
        try {
            BluetoothLeAdvertiser advertiser = bluetoothManager.getAdapter().getBluetoothLeAdvertiser();
            if (callback != null && advertiser != null) {
                advertiser.stopAdvertising(callback);
            }
        } catch (RuntimeException ignored) {
            // Bluetooth already off
        }
        BluetoothGattServer server = gattServer;
        // Cleared before closing, so server callbacks that snapshot gattServer see null and skip
        // responding.
        gattServer = null;
        if (server != null) {
            server.close();
        }
        // Reports inactive with no error message.
        statusCallback.e(Boolean.FALSE, null);
    }
}
