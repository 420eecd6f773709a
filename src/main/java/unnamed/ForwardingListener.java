/*
 * Adapts an EventDispatcher to the Listener interface by passing each received event straight to
 * dispatch.
 */
package unnamed;

public final class ForwardingListener implements Listener {
    public final EventDispatcher handler;

    public ForwardingListener(EventDispatcher eventDispatcher) {
        this.handler = eventDispatcher;
    }

    @Override
    public final void onEvent(Event event) {
        this.handler.dispatch(event);
    }
}
