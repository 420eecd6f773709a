/*
 * A single EventCallback whose kind, fixed at construction, picks one of four jobs on a shared
 * SpatialBleController. Kind 0 turns a social event into a system notification. Kind 1 stores
 * advertising status, and any kind other than 0, 1 or 2 stores scanning status, both in the
 * controller's state flow. Kind 2 records the sending Bluetooth device, counts the envelope and
 * passes it to the event log. What invoke's two arguments are depends on kind. State changes go
 * through compareAndSet retry loops, so concurrent updates to the same flow are not lost.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import dev.nimble.spatial.MainActivity;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public class SpatialNotificationHandler implements EventCallback {
  /**
   * Values 0, 1 and 2 each select their own branch in invoke; every other value selects the
   * scanning branch.
   */
  public final int kind;
  public final SpatialBleController controller;

  public SpatialNotificationHandler(SpatialBleController spatialBleController, int kind) {
    this.kind = kind;
    this.controller = spatialBleController;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        SocialEvent event = (SocialEvent) obj;
        BleSession session = (BleSession) obj2;
        // Calling getClass() on a null reference throws NullPointerException, so these calls
        // reject null arguments before they are used.
        event.getClass();
        session.getClass();
        final Context context = this.controller.context;
        boolean appInForeground = BuildConfig.IN_FOREGROUND;
        Map beacons = session.beacons;
        // No notification while the app is in the foreground, or on API 33 and later without
        // POST_NOTIFICATIONS granted (0 is PERMISSION_GRANTED).
        if (!appInForeground
            && (Build.VERSION.SDK_INT < 33
                || PermissionChecker.checkSelfPermission(
                        context, "android.permission.POST_NOTIFICATIONS")
                    == 0)) {
          // getClass() makes a missing NotificationManager fail here instead of at first use.
          Object systemService = context.getSystemService("notification");
          systemService.getClass();
          NotificationManager notificationManager = (NotificationManager) systemService;
          // Both channels are registered on every event that passes the check above, before the
          // event type is examined; only spatial_social_alerts is used for the post below.
          NotificationChannel radioChannel =
              new NotificationChannel(
                  "spatial_ble_radio", "Sociable Spatial Radio", NotificationManager.IMPORTANCE_LOW);
          radioChannel.setDescription(
              "Keeps BLE beacon broadcasting and scanning active in the background");
          radioChannel.setShowBadge(false);
          NotificationChannel socialChannel =
              new NotificationChannel(
                  "spatial_social_alerts",
                  "Sociable Connections & Chat",
                  NotificationManager.IMPORTANCE_HIGH);
          socialChannel.setDescription(
              "Alerts for people saying hi, new connections, and encrypted nearby chat");
          notificationManager.createNotificationChannel(radioChannel);
          notificationManager.createNotificationChannel(socialChannel);
          // senderName starts as a default and is replaced by the event's own name or, failing
          // that, the beacon profile name for the peer.
          String senderName = "Someone nearby";
          String profileValue = null;
          NotificationContent notificationContent;
          if (event instanceof SayHiEvent) {
            SayHiEvent sayHiEvent = (SayHiEvent) event;
            String peerId = sayHiEvent.peerId;
            String eventName = sayHiEvent.name;
            if (eventName == null) {
              BeaconProfile profile = (BeaconProfile) beacons.get(peerId);
              if (profile != null) {
                eventName = profile.name;
              } else {
                eventName = null;
              }
              if (eventName != null) {
                senderName = eventName;
              }
            } else {
              senderName = eventName;
            }
            // Emoji comes from the event, then from the beacon profile, then from a fixed default.
            String emoji = sayHiEvent.emoji;
            if (emoji == null) {
              BeaconProfile profile = (BeaconProfile) beacons.get(peerId);
              if (profile != null) {
                profileValue = profile.emoji;
              }
              if (profileValue == null) {
                emoji = "\ud83d\udc4b";
              } else {
                emoji = profileValue;
              }
            }
            String message;
            // The id is (peerId.hashCode() & 0x3ff) + 2000, in the range 2000..3023; a hash of
            // 5000 gives 904 + 2000 = 2904. The same peer always gets the same id for this event
            // kind.
            notificationContent =
                new NotificationContent(
                    emoji + " " + senderName + " said hi",
                    (message = sayHiEvent.message) == null
                        ? "Tap to say hi back and exchange Shared Cards"
                        : message,
                    (peerId.hashCode() & 0x3ff) + 2000);
          } else if (event instanceof ConnectedEvent) {
            ConnectedEvent connectedEvent = (ConnectedEvent) event;
            String peerId = connectedEvent.peerId;
            String eventName = connectedEvent.name;
            if (eventName == null) {
              BeaconProfile profile = (BeaconProfile) beacons.get(peerId);
              if (profile != null) {
                profileValue = profile.name;
              }
              if (profileValue != null) {
                senderName = profileValue;
              }
            } else {
              senderName = eventName;
            }
            // Connected events use base 3000, range 3000..4023, with the same name fallbacks and
            // no emoji lookup.
            notificationContent =
                new NotificationContent(
                    "\u2728 Connected with ".concat(senderName),
                    "You both said hi \u00b7 Shared Card & private chat unlocked",
                    (peerId.hashCode() & 0x3ff) + 3000);
          } else {
            // Other event types post nothing, though the channels have already been registered.
            if (!(event instanceof ChatMessageEvent)) {
              return Unit.INSTANCE;
            }
            // For chat, the name comes from session.peers, then from beacons, then from the
            // literal Connection; the emoji comes only from the peer profile.
            Map peers = session.peers;
            ChatMessageEvent chatMessageEvent = (ChatMessageEvent) event;
            String peerId = chatMessageEvent.peerId;
            PeerProfile peerProfile = (PeerProfile) peers.get(peerId);
            String peerName;
            if (peerProfile == null || (peerName = peerProfile.name) == null) {
              BeaconProfile profile = (BeaconProfile) beacons.get(peerId);
              if (profile == null || (peerName = profile.name) == null) {
                peerName = "Connection";
              }
            }
            String peerEmoji;
            if (peerProfile == null || (peerEmoji = peerProfile.emoji) == null) {
              peerEmoji = "\ud83d\udcac";
            }
            // Chat ids use base 4000, range 4000..5023, and the message text becomes the body.
            notificationContent =
                new NotificationContent(
                    peerEmoji + " " + peerName,
                    chatMessageEvent.text,
                    (peerId.hashCode() & 0x3ff) + 4000);
          }
          // NotificationContent carries the title, body and id as first, second and third.
          String contentTitle = (String) notificationContent.first;
          String contentText = (String) notificationContent.second;
          int notificationId = ((Number) notificationContent.third).intValue();
          final Intent intent = new Intent(context, MainActivity.class);
          intent.setFlags(603979776);
          // The notification id also serves as the request code, so each peer and event kind gets
          // its own PendingIntent to MainActivity.
          PendingIntent contentIntent =
              PendingIntent.getActivity(context, notificationId, intent, 201326592);
          // Title, body and the style's text all come from the same content; the small icon is the
          // platform Bluetooth status icon.
          NotificationBuilder notificationBuilder =
              new NotificationBuilder(context, "spatial_social_alerts");
          notificationBuilder.notification.icon = android.R.drawable.stat_sys_data_bluetooth;
          notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(contentTitle);
          notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(contentText);
          ActionStyle actionStyle = new ActionStyle(14, false);
          actionStyle.text = NotificationBuilder.limitCharSequenceLength(contentText);
          notificationBuilder.setStyle(actionStyle);
          notificationBuilder.addFlags(16);
          notificationBuilder.priority = 1;
          notificationBuilder.contentIntent = contentIntent;
          Notification notification = notificationBuilder.build();
          notification.getClass();
          // Any failure while posting is swallowed, so the callback still returns Unit.INSTANCE.
          try {
            new NotificationPoster(context).post(notificationId, notification);
          } catch (Throwable unused) {
          }
        }
        return Unit.INSTANCE;
      case 1:
        SpatialBleController spatialBleController = this.controller;
        // Reads the current state, builds a copy holding the new advertising flag and error, and
        // retries until compareAndSet succeeds, so an update made between read and write is not
        // overwritten.
        boolean advertising = (Boolean) obj;
        String advertiseError = (String) obj2;
        MutableStateFlow mutableStateFlow = spatialBleController.state;
        Object value;
        while (!mutableStateFlow.compareAndSet(
            value = mutableStateFlow.getValue(),
            ConnectionState.copy(
                (ConnectionState) value,
                false,
                false,
                advertising,
                false,
                advertiseError,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                262123))) {}
        return Unit.INSTANCE;
      case 2:
        SpatialBleController spatialBleController2 = this.controller;
        Envelope envelope = (Envelope) obj;
        BluetoothDevice bluetoothDevice = (BluetoothDevice) obj2;
        envelope.getClass();
        bluetoothDevice.getClass();
        BleMailbox bleMailbox = spatialBleController2.mailbox;
        String deviceName = envelope.deviceName;
        bleMailbox.getClass();
        deviceName.getClass();
        // Devices are keyed by the name lower-cased under Locale.ROOT, so Beacon and BEACON share
        // one entry on any device locale; a later envelope with the same name replaces the stored
        // device.
        ConcurrentHashMap devicesByName = bleMailbox.devicesByName;
        String deviceKey = deviceName.toLowerCase(Locale.ROOT);
        deviceKey.getClass();
        devicesByName.put(deviceKey, bluetoothDevice);
        MutableStateFlow mutableStateFlow2 = spatialBleController2.state;
        Object expected;
        ConnectionState connectionState;
        Counter counters;
        // counters is read from the same snapshot that is handed to compareAndSet, so
        // envelopesReceived rises by exactly one per envelope. When the race is lost, both are
        // read again.
        do {
          Object value2;
          expected = value2 = mutableStateFlow2.getValue();
          connectionState = (ConnectionState) value2;
          counters = connectionState.counters;
        } while (!mutableStateFlow2.compareAndSet(
            expected,
            ConnectionState.copy(
                connectionState,
                false,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                0,
                null,
                Counter.copy(
                    counters,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    counters.envelopesReceived + 1L,
                    0,
                    0,
                    447),
                null,
                196607)));
        // The envelope then goes to the event log. Accepted commands have their events dispatched;
        // rejected ones are logged only when a reason is given.
        CommandResult commandResult =
            spatialBleController2.eventLog.dispatchCommand(new DeviceEvent(envelope));
        if (commandResult.accepted) {
          spatialBleController2.dispatchEvents(commandResult.events, 700L);
        } else {
          String reason = commandResult.reason;
          if (reason != null) {
            spatialBleController2.appendLog(
                BleLogLevel.INFO, "Ignored " + envelope.sender + ": " + reason);
          }
        }
        return Unit.INSTANCE;
      default:
        SpatialBleController spatialBleController3 = this.controller;
        // Same retry pattern as kind 1, carrying the scanning flag and scan error instead.
        boolean scanning = (Boolean) obj;
        String scanError = (String) obj2;
        MutableStateFlow mutableStateFlow3 = spatialBleController3.state;
        Object value3;
        while (!mutableStateFlow3.compareAndSet(
            value3 = mutableStateFlow3.getValue(),
            ConnectionState.copy(
                (ConnectionState) value3,
                false,
                false,
                false,
                scanning,
                null,
                scanError,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                262103))) {}
        return Unit.INSTANCE;
    }
  }
}
