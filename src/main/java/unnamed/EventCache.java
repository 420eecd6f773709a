package unnamed;

import java.util.LinkedHashMap;

/**
 * The beacon handles seen lately, newest last, at most capacity of them (recent; entries is kept beside it).
 * The controller empties both when the event store is cleared.
 */
public final class EventCache {
    public final Object lock = new Object();
    public final int capacity;
    public final LinkedHashMap<String, Object> entries = new LinkedHashMap<>();
    public final LinkedHashMap<String, Long> recent = new LinkedHashMap<>();

    public EventCache(int capacity) {
        this.capacity = capacity;
    }

    public void remember(String handle) {
        synchronized (lock) {
            recent.remove(handle);
            recent.put(handle, System.currentTimeMillis());
            if (recent.size() > capacity) {
                recent.remove(recent.keySet().iterator().next());
            }
        }
    }
}
