package unnamed;

import android.content.Context;

import kotlin.text.StringsKt;

/**
 * The process's uncaught-exception handler: stores a short crash summary under "pending_crash",
 * which the next launch report sends, then hands the crash to the handler that was there before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;
    private final Context context;

    public CrashHandler(Thread.UncaughtExceptionHandler previous, Context context) {
        this.previous = previous;
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            StringBuilder summary = new StringBuilder(throwable.toString()).append(" on thread ").append(thread.getName());
            StackTraceElement[] frames = throwable.getStackTrace();
            for (int i = 0; i < frames.length && i < 8; i++) {
                summary.append("\n  at ").append(frames[i]);
            }
            // commit, not apply: the process is about to die.
            this.context.getSharedPreferences("sociable_telemetry", Context.MODE_PRIVATE).edit()
                    .putString("pending_crash", StringsKt.take(summary.toString(), 2000)).commit();
        } catch (Throwable ignored) {
        }
        if (this.previous != null) {
            this.previous.uncaughtException(thread, throwable);
        }
    }
}
