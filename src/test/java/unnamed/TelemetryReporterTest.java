/*
 * Robolectric tests that drive ReportLaunchTask and CrashHandler against a local
 * TelemetryReceiver, whose URL is set through the system property sociable.telemetry.url. The
 * shared preferences file sociable_telemetry holds the state that decides what a launch sends:
 * install_id, last_open_ms, install_reported_version and pending_crash. The tests change those
 * keys directly to steer the next run. setUp must point the property at the receiver before any
 * task runs, and tearDown clears it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelemetryReporterTest {
    private TelemetryReceiver receiver;
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        receiver = new TelemetryReceiver();
        // In these tests the reporter's endpoint follows this property, so every report lands in
        // the receiver.
        System.setProperty("sociable.telemetry.url", receiver.url());
        context = RuntimeEnvironment.getApplication();
        // The same file the tasks write, read here to check stored values and rewritten to force
        // cases.
        prefs = context.getSharedPreferences("sociable_telemetry", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        receiver.close();
        // Clearing the property keeps this test's URL from leaking into later tests in the same
        // JVM.
        System.clearProperty("sociable.telemetry.url");
    }

    @Test
    public void launchReportsInstallThenOpenAtMostHourlyThenUpgrade() throws Exception {
        new ReportLaunchTask(context, 0).run();
        assertEquals(1, receiver.received.size());
        JSONObject install = receiver.received.get(0);
        assertEquals("app_install", install.getString("event"));
        assertEquals("com.strangerfeed.sociable", install.getString("packageId"));
        assertEquals("debug", install.getString("buildType"));
        assertEquals(prefs.getString("install_id", null), install.getString("installId"));

        // Within the hour nothing more is sent.
        new ReportLaunchTask(context, 0).run();
        assertEquals(1, receiver.received.size());

        // Backdating by one hour plus 1 ms puts the last open just outside the hourly window, so
        // this run reports app_open.
        prefs.edit().putLong("last_open_ms", System.currentTimeMillis() - 3600001L).commit();
        new ReportLaunchTask(context, 0).run();
        assertEquals("app_open", receiver.received.get(1).getString("event"));

        // A stored version of 0 differs from the app's, so the launch counts as an upgrade while
        // install_id stays.
        prefs.edit().putInt("install_reported_version", 0).commit();
        new ReportLaunchTask(context, 0).run();
        assertEquals("app_upgrade", receiver.received.get(2).getString("event"));
        assertEquals(3, receiver.received.size());
        assertEquals(install.getString("installId"), receiver.received.get(2).getString("installId"));
    }

    @Test
    public void crashSummaryIsSentOnNextLaunchAndKeptUntilAccepted() {
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        IllegalStateException crash = new IllegalStateException("radio died");
        // The handler saves a summary to prefs, then hands the throwable on to the wrapped
        // handler, here a lambda recording it.
        new CrashHandler((t, e) -> handedOn.set(e), context).uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, handedOn.get());
        String summary = prefs.getString("pending_crash", null);
        assertTrue(summary, summary.startsWith("java.lang.IllegalStateException: radio died"));

        // No server answering: the summary stays for the next launch.
        System.setProperty("sociable.telemetry.url", "http://127.0.0.1:1/api/telemetry");
        // Nothing listens on port 1, so the send fails and the summary must stay stored.
        new ReportLaunchTask(context, 0).run();
        assertEquals(summary, prefs.getString("pending_crash", null));

        System.setProperty("sociable.telemetry.url", receiver.url());
        new ReportLaunchTask(context, 0).run();
        assertEquals("app_crash", receiver.received.get(0).optString("event"));
        assertEquals(summary, receiver.received.get(0).optString("crashSummary"));
        assertNull(prefs.getString("pending_crash", null));
    }
}
