// Stand-in for the telemetry server (https://telemetry.example/api/telemetry, which can't be had here): a
// small HTTP receiver on loopback that keeps the JSON body of each POST it is sent and answers 204.
// Point the app at it with the system property sociable.telemetry.url (see url()).
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class TelemetryReceiver implements AutoCloseable {
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public TelemetryReceiver() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/telemetry", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                received.add(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                exchange.sendResponseHeaders(204, -1);
            } catch (Exception e) {
                exchange.sendResponseHeaders(400, -1);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** The endpoint URL, on loopback; set it as sociable.telemetry.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/telemetry";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
