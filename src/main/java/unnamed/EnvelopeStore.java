package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The event store: the append-only JSON-lines file and the events read from it, each id once. It is loaded
 * line by line through SwitchFunction kind 2, which skips blank and unreadable lines; EnvelopeProcessor
 * appends to it under lock.
 */
public final class EnvelopeStore {
    public final Object lock = new Object();
    public final List<StoredEvent> events = new ArrayList<>();
    public final Set<String> eventIds = new HashSet<>();
    public long nextSequence = 1L;
    public final File file;

    public EnvelopeStore(File file) {
        this.file = file;
        if (!file.exists()) {
            return;
        }
        SwitchFunction parser = new SwitchFunction(2, this);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                parser.invoke(line);
            }
        } catch (IOException ignored) {
            // an unreadable file leaves what was read so far
        }
    }
}
