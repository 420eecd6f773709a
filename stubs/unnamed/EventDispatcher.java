// Stand-in: the dispatcher ForwardingListener hands its events to.
package unnamed;

public interface EventDispatcher {
    void dispatch(Event event);
}
