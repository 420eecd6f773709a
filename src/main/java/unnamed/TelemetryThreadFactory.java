package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the one daemon thread the telemetry executor posts on, so a pending report never keeps the
 * process alive.
 */
public final class TelemetryThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "sociable-telemetry");
        thread.setDaemon(true);
        return thread;
    }
}
