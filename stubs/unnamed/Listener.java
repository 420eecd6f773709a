// Stand-in: a listener of events (ForwardingListener forwards them to an EventDispatcher).
package unnamed;

public interface Listener {
    void onEvent(Event event);
}
