package unnamed;

import android.content.Context;

/**
 * Runs the launch report on the telemetry executor. Any failure is dropped: telemetry must never
 * crash the app.
 */
public final class ReportLaunchTask implements Runnable {
    private final Context context;
    private final int kind;

    public ReportLaunchTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            TelemetryReporter.reportLaunch(this.context);
        } catch (Throwable ignored) {
        }
    }
}
