// Stand-in: SubcomposeLayoutState's NodeState: f = whether the node is active.
package unnamed;

public final class t50 {
    public final ee0 f;

    public t50(ee0 f) {
        this.f = f;
    }
}
