// Stand-in: the two-argument string callback that SwitchFunction kind 4 hands its text on to.
package unnamed;

public interface StringHandler {
    void handle(String text, Object extra);
}
