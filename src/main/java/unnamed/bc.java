package unnamed;

/**
 * Counter under the obfuscated name the BLE inspector reads it by: a scans, b GATT reads started, c reads
 * that gave a card, d (not counted), e mailbox writes started, f writes delivered, g envelopes received,
 * h card reads served, i advertised payload bytes.
 */
public abstract class bc {
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;
    public final long f;
    public final long g;
    public final int h;
    public final int i;

    protected bc(long a, long b, long c, long d, long e, long f, long g, int h, int i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
