// Stand-in: the (value, velocity) callback of an anchored-drag animation, holding the state it writes (a).
package unnamed;

public final class p2 {
    public final s2 a;

    public p2(s2 a) {
        this.a = a;
    }
}
