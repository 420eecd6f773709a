// Stand-in: the event a Listener receives.
package unnamed;

public interface Event {
}
