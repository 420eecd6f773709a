// Stand-in: a lazy layout item's cached content: its key (a) and last known index (c).
package unnamed;

public final class n60 {
    public final Object a;
    public int c;

    public n60(Object a, int c) {
        this.a = a;
        this.c = c;
    }
}
