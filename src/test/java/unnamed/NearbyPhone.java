/*
 * Pairs an event processor, backed by its own JSONL file, with a shadowed Bluetooth device so the
 * controller under test can scan it, read its card and write envelopes to it. scan pushes a
 * hand-built advertisement into the controller's scan callback, and the controller's GATT
 * connection to the device then runs serve, which answers with a card built from the processor's
 * current session and applies any envelope the controller wrote. write goes the other way, pushing
 * an envelope as JSON into the controller's own GATT server, and parse turns written bytes back
 * into an Envelope.
 */
package unnamed;

import kotlin.Unit;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Another phone nearby, for the tests and the start: its own event store, and a Bluetooth device (Robolectric's
 * shadow) whose GATT serves its card and takes the envelopes written to its mailbox into that store.
 */
public final class NearbyPhone {
    public final EnvelopeProcessor processor;
    public final BluetoothDevice device;
    /**
     * Holds, in arrival order, each envelope serve took from the controller; tests wait on its
     * size to know a send has landed.
     */
    public final List<Envelope> received = new CopyOnWriteArrayList<>();
    private final String status;
    /**
     * link and nowPlaying are read on every card() call, so setting them after construction
     * changes the next card the controller reads.
     */
    public StatusLink link;
    public NowPlaying nowPlaying;

    public NearbyPhone(BluetoothAdapter adapter, File dir, String address, String name, String status, ProfileData card) {
        // The store file is named from the address with colons turned to dashes, e.g.
        // AA:BB:CC:00:00:01 gives phone-AA-BB-CC-00-00-01.jsonl, so phones sharing one folder each
        // keep their own file; the event listener does nothing.
        this.processor = new EnvelopeProcessor(new EnvelopeStore(new File(dir, "phone-" + address.replace(':', '-') + ".jsonl")),
                (event, state) -> Unit.INSTANCE);
        this.status = status;
        // Name and profile are dispatched before the device is wired up, so the first card served
        // already carries them.
        processor.dispatchCommand(new DeviceNameCommand(name));
        processor.dispatchCommand(new BroadcastProfileCommand(card));
        device = adapter.getRemoteDevice(address);
        // From here on, any GATT connection opened to this address runs serve instead of a radio
        // link.
        shadowOf(device).setGattConnectionInterceptor(this::serve);
    }

    public SessionState session() {
        return (SessionState) processor.valueCache.getValue();
    }

    public String id() {
        return session().selfId;
    }

    public BeaconProfile card() {
        // The card is rebuilt from the live session on each call, so a new revision or name shows
        // up in the next scan or read.
        SessionState state = session();
        // Masking the counter with 255 keeps the revision in 0 to 255, two hex digits in scan; a
        // counter of 258 gives revision 2, advertised as 02.
        return new BeaconProfile(2, state.selfId, state.counter & 255, state.selfProfile.displayName, "\ud83c\udfb8",
                status, link, nowPlaying, "#38BDF8", "Pixel", -59, state.publicKey, 1700000000L, "social", true);
    }

    /** The controller's scanner sees this phone's NB1 beacon at rssi. */
    public void scan(SpatialBleController controller, int rssi) {
        BeaconProfile card = card();
        // For id a1b2c3 at revision 1 the name is NB1:a1b2c3:01, 13 bytes.
        byte[] name = String.format("NB1:%s:%02x", card.id, card.rev).getBytes(StandardCharsets.UTF_8);
        // The advertisement is one AD structure: a length byte counting the type byte plus the
        // name, type 0x09 for the complete local name, then the name; a 13-byte name gives a
        // 15-byte record whose length byte is 14.
        byte[] record = new byte[name.length + 2];
        record[0] = (byte) (name.length + 1);
        record[1] = 0x09;
        System.arraycopy(name, 0, record, 2, name.length);
        // The result goes straight into the controller's scan callback, as if its own scanner had
        // reported this device at rssi.
        controller.mailbox.scanCallback.onScanResult(1, new ScanResult(device, ScanRecord.parseFromBytes(record), rssi, 0L));
    }

    /** This phone writes envelope into the controller's mailbox characteristic, as its own mailbox would. */
    public void write(SpatialBleController controller, Envelope envelope) throws Exception {
        // putOpt leaves out keys whose value is null, so an envelope without a note or payload
        // writes no such keys and parse reads them back as null.
        JSONObject json = new JSONObject().put("v", 2).put("eid", envelope.eventId).put("type", envelope.type.wireName)
                .put("from", envelope.sender).put("to", envelope.recipient).putOpt("name", envelope.name)
                .putOpt("emoji", envelope.emoji).putOpt("pub", envelope.publicKey).putOpt("note", envelope.note)
                .putOpt("enc", envelope.encryptedPayload).put("ts", envelope.timestamp);
        BluetoothGattServer server = controller.advertiser.gattServer;
        BluetoothGattCharacteristic mailbox = server.getService(StatusCodec.serviceUuid)
                .getCharacteristic(StatusCodec.eventCharacteristicUuid);
        // A single write, not a prepared one, at offset 0 with a response requested, delivered to
        // the controller's server callback as if from this device.
        shadowOf(server).notifyOnCharacteristicWriteRequest(device, 7, mailbox, false, true, 0,
                json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void serve(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(StatusCodec.serviceUuid, 0);
        // Properties and permissions use the Android constants: 2 and 1 make the card readable, 8
        // and 16 make the mailbox writable; service type 0 is a primary service.
        BluetoothGattCharacteristic card = new BluetoothGattCharacteristic(StatusCodec.profileCharacteristicUuid, 2, 1);
        // The card is encoded at connection time, so each connection serves the card as it stands
        // then.
        card.setValue(StatusCodec.encodeStatus(card()));
        service.addCharacteristic(card);
        service.addCharacteristic(new BluetoothGattCharacteristic(StatusCodec.eventCharacteristicUuid, 8, 16));
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(service);
        shadow.notifyConnection(device.getAddress());
        // Hands the card to the controller as the answer to its read, which is how the controller
        // syncs this phone's card.
        shadow.readIncomingCharacteristic(card);
        // Only the last bytes written on this connection are taken, so at most one envelope
        // arrives per connection; a connection with no write leaves the store untouched.
        if (shadow.getLatestWrittenBytes() != null) {
            Envelope envelope = parse(shadow.getLatestWrittenBytes());
            // The envelope is applied to this phone's processor before it is added to received, so
            // its session already reflects it once a test sees it there.
            processor.dispatchCommand(new EnvelopeCommand(envelope));
            received.add(envelope);
        }
    }

    public static Envelope parse(byte[] bytes) {
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            // v, eid, type, from, to and ts must be present; the other keys fall back to null when
            // absent.
            return new Envelope(json.getInt("v"), json.getString("eid"), EnvelopeType.fromWire(json.getString("type")),
                    json.getString("from"), json.getString("to"), json.optString("name", null), json.optString("emoji", null),
                    json.optString("pub", null), json.optString("note", null), json.optString("enc", null), json.getLong("ts"));
        } catch (Exception e) {
            // Any failure, such as a missing required key or text that is not JSON, fails the test
            // at once rather than passing on a half-built envelope.
            throw new AssertionError(e);
        }
    }
}
