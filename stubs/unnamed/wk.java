// Stand-in: Compose's Constraints, boxed: a is the packed value.
package unnamed;

public final class wk {
    public final long a;

    public wk(long a) {
        this.a = a;
    }
}
