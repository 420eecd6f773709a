package unnamed;

/**
 * One line of the radio log, stamped when it is made.
 */
public final class LogEntry {
    public final BleLogLevel level;
    public final long timestamp;
    public final String message;

    public LogEntry(BleLogLevel level, String message) {
        this.level = level;
        this.timestamp = System.currentTimeMillis();
        this.message = message;
    }
}
