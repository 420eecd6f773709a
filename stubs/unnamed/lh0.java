// Stand-in: Compose's Offset, boxed: a is the packed value.
package unnamed;

public final class lh0 {
    public final long a;

    public lh0(long a) {
        this.a = a;
    }
}
