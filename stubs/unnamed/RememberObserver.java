// Stand-in: Compose's RememberObserver: a remembered value told when its slot is first stored and when
// it leaves the composition (its slot overwritten, its group gone, or the host disposed).
package unnamed;

public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}
