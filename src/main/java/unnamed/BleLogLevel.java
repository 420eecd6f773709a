package unnamed;

/**
 * The level of a radio log line. The inspector colours lines by ordinal (subtle, info, success, warning,
 * error), so the order is fixed.
 */
public enum BleLogLevel {
    INFO,
    RX,
    TX,
    WARN,
    ERROR
}
