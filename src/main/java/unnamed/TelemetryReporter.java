/*
 * Reports app lifecycle telemetry. reportLaunch loads or creates an install id in the
 * sociable_telemetry preferences and works out the version and build type. It then sends any
 * pending crash summary and at most one install, upgrade or open event through sendEvent. Each
 * preference update waits for sendEvent to report success, so a failed send is retried on a later
 * launch. sendEvent posts synchronously and blocks the calling thread for up to its timeouts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TelemetryReporter {

    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new TelemetryThreadFactory());
    public static final AtomicBoolean INSTALLED = new AtomicBoolean(false);

    public static void reportLaunch(Context context) throws JSONException {
        SharedPreferences prefs = context.getSharedPreferences("sociable_telemetry", Context.MODE_PRIVATE);
        String installId = prefs.getString("install_id", null);
        // The id is generated once and reused on later launches; apply writes it asynchronously.
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", installId).apply();
        }
        String packageId = context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageFlags.infoFlags());
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
        } catch (Throwable ignored) {
        }
        // If the lookup threw, packageInfo is null and the fallbacks are reported: version code 1
        // and name 0.1.0. The long version code is narrowed to int.
        int versionCode = packageInfo != null ? (int) packageInfo.getLongVersionCode() : 1;
        String versionName = "0.1.0";
        if (packageInfo != null && packageInfo.versionName != null) {
            versionName = packageInfo.versionName;
        }
        // Bit 2 of the application flags is the debuggable flag.
        boolean isDebug = (context.getApplicationInfo().flags & 2) != 0;
        String buildType = isDebug ? "debug" : "release";
        String crashSummary = prefs.getString("pending_crash", null);
        // A nonblank pending_crash value is sent as app_crash and is removed only after a 2xx
        // answer.
        if (crashSummary != null && !StringsKt.isBlank(crashSummary)) {
            boolean sent = sendEvent(installId, "app_crash", packageId, versionName, versionCode, buildType, crashSummary);
            if (sent) {
                prefs.edit().remove("pending_crash").apply();
            }
        }
        int reportedVersion = prefs.getInt("install_reported_version", -1);
        long now = System.currentTimeMillis();
        // A stored -1 means nothing has been reported yet, which gives app_install; any other
        // mismatch, including a lower code, gives app_upgrade. Example: stored 3 with current 4
        // sends app_upgrade.
        if (reportedVersion != versionCode) {
            String event = reportedVersion == -1 ? "app_install" : "app_upgrade";
            boolean sent = sendEvent(installId, event, packageId, versionName, versionCode, buildType, null);
            if (sent) {
                // Recording last_open_ms here keeps an app_open from following the install or
                // upgrade event within the same hour.
                prefs.edit().putInt("install_reported_version", versionCode).putLong("last_open_ms", now).apply();
            }
        } else {
            long lastOpen = prefs.getLong("last_open_ms", 0);
            // 3600000 ms is one hour, and a missing last_open_ms reads as 0, so the first check
            // sends. Example: a last open at 10000000 and now at 13000000 differ by 3000000, under
            // an hour, so nothing is sent.
            if (now - lastOpen >= 3600000L) {
                boolean sent = sendEvent(installId, "app_open", packageId, versionName, versionCode, buildType, null);
                if (sent) {
                    prefs.edit().putLong("last_open_ms", now).apply();
                }
            }
        }
    }

    /** Posts one telemetry event as JSON; returns whether the server answered with a 2xx code. */
    public static boolean sendEvent(String installId, String event, String packageId, String versionName, int versionCode, String buildType, String crashSummary) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("event", event);
        body.put("installId", installId);
        body.put("packageId", packageId);
        body.put("appVersion", versionName);
        body.put("versionCode", versionCode);
        body.put("buildType", buildType);
        body.put("androidSdk", Build.VERSION.SDK_INT);
        String manufacturer = Build.MANUFACTURER;
        // A missing manufacturer or model becomes empty, and the two are cut to 48 and 64
        // characters.
        if (manufacturer == null) {
            manufacturer = "";
        }
        body.put("deviceManufacturer", StringsKt.take(manufacturer, 48));
        String model = Build.MODEL;
        if (model == null) {
            model = "";
        }
        body.put("deviceModel", StringsKt.take(model, 64));
        if (crashSummary != null && !StringsKt.isBlank(crashSummary)) {
            body.put("crashSummary", crashSummary);
        }
        String json = body.toString();
        HttpURLConnection conn = null;
        try {
            // The endpoint can be overridden through the sociable.telemetry.url system property.
            conn = (HttpURLConnection) new URL(System.getProperty("sociable.telemetry.url", "https://telemetry.example/api/telemetry")).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(4000);
            conn.setReadTimeout(4000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty("User-Agent", "SociableAndroid/" + versionName);
            // Closing the writer before getResponseCode finishes the request body so that the
            // reply can be read.
            try (OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), StandardCharsets.UTF_8)) {
                writer.write(json);
            }
            int code = conn.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Throwable ignored) {
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
