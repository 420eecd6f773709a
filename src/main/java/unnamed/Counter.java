package unnamed;

/**
 * The radio counters the inspector shows (fields a to i, see bc), with readable names for those the code
 * names.
 */
public final class Counter extends bc {
    public final long scans;
    public final long reads;
    public final long readsOk;
    public final long writes;
    public final long writesOk;
    public final long devicesDiscovered;
    public final int cardReads;
    public final int payloadBytes;

    public Counter(long a, long b, long c, long d, long e, long f, long g, int h, int i) {
        super(a, b, c, d, e, f, g, h, i);
        this.scans = a;
        this.reads = b;
        this.readsOk = c;
        this.writes = e;
        this.writesOk = f;
        this.devicesDiscovered = g;
        this.cardReads = h;
        this.payloadBytes = i;
    }

    /** Kotlin's copy with its default mask: a set bit keeps that field of counter. */
    public static Counter copy(Counter counter, long a, long b, long c, long d, long e, long f, long g, int h, int i,
            int mask) {
        return new Counter((mask & 1) != 0 ? counter.a : a, (mask & 2) != 0 ? counter.b : b,
                (mask & 4) != 0 ? counter.c : c, (mask & 8) != 0 ? counter.d : d, (mask & 16) != 0 ? counter.e : e,
                (mask & 32) != 0 ? counter.f : f, (mask & 64) != 0 ? counter.g : g, (mask & 128) != 0 ? counter.h : h,
                (mask & 256) != 0 ? counter.i : i);
    }
}
