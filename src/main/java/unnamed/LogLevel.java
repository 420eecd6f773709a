package unnamed;

/**
 * BleLogLevel under the name the screen, the notification handler and the mailbox pass its levels by.
 */
public final class LogLevel {
    public static final BleLogLevel INFO = BleLogLevel.INFO;
    public static final BleLogLevel RX = BleLogLevel.RX;
    public static final BleLogLevel TX = BleLogLevel.TX;
    public static final BleLogLevel WARN = BleLogLevel.WARN;
    public static final BleLogLevel ERROR = BleLogLevel.ERROR;

    private LogLevel() {
    }
}
