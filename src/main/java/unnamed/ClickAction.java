package unnamed;

import dev.nimble.spatial.MainActivity;

/**
 * The screen's no-argument callbacks; the id picks MainActivity's bridge: 0 notification-access settings,
 * 1 Bluetooth enable, 2 rotate identity, 3 request permissions, 4 clear the radio log, 5 clear the event
 * store.
 */
public final class ClickAction implements Action {
    private final MainActivity activity;
    private final int id;

    public ClickAction(MainActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (this.id) {
            case 0:
                return MainActivity.onOpenNotificationListenerSettings(this.activity);
            case 1:
                return MainActivity.onRequestBluetoothEnable(this.activity);
            case 2:
                return MainActivity.onRotateIdentity(this.activity);
            case 3:
                return MainActivity.onRequestPermissions(this.activity);
            case 4:
                return MainActivity.onClearListItems(this.activity);
            default:
                return MainActivity.onClearEventStore(this.activity);
        }
    }
}
