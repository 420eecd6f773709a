package unnamed;

import java.util.List;

/**
 * ConnectionState under the obfuscated name the BLE inspector reads it by: p the stored events, q the
 * counters, r the radio log.
 */
public abstract class gg0 {
    public final List p;
    public final bc q;
    public final List r;

    protected gg0(List p, bc q, List r) {
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
