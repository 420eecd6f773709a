package unnamed;

/**
 * SpatialNotificationHandler under the name the controller builds it by (kind 0 social notifications, 1
 * advertiser status, 2 received envelope, 3 scanner status); e is its invoke.
 */
public final class ControllerCallback extends SpatialNotificationHandler {
    public ControllerCallback(SpatialBleController controller, int kind) {
        super(controller, kind);
    }

    public Object e(Object first, Object second) {
        return invoke(first, second);
    }
}
