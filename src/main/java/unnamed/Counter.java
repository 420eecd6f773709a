package unnamed;

/**
 * The radio counters the inspector shows: scans, GATT reads started and reads that gave a card, d (not
 * counted), mailbox writes started and delivered, envelopes received, card reads served and advertised
 * payload bytes.
 */
public final class Counter {
    public final long scans;
    public final long reads;
    public final long readsOk;
    public final long d;
    public final long writes;
    public final long writesOk;
    public final long envelopesReceived;
    public final int cardReads;
    public final int payloadBytes;

    public Counter(long scans, long reads, long readsOk, long d, long writes, long writesOk, long envelopesReceived,
            int cardReads, int payloadBytes) {
        this.scans = scans;
        this.reads = reads;
        this.readsOk = readsOk;
        this.d = d;
        this.writes = writes;
        this.writesOk = writesOk;
        this.envelopesReceived = envelopesReceived;
        this.cardReads = cardReads;
        this.payloadBytes = payloadBytes;
    }

    /** Kotlin's copy with its default mask: a set bit keeps that field of counter. */
    public static Counter copy(Counter counter, long scans, long reads, long readsOk, long d, long writes,
            long writesOk, long envelopesReceived, int cardReads, int payloadBytes, int mask) {
        return new Counter((mask & 1) != 0 ? counter.scans : scans, (mask & 2) != 0 ? counter.reads : reads,
                (mask & 4) != 0 ? counter.readsOk : readsOk, (mask & 8) != 0 ? counter.d : d,
                (mask & 16) != 0 ? counter.writes : writes, (mask & 32) != 0 ? counter.writesOk : writesOk,
                (mask & 64) != 0 ? counter.envelopesReceived : envelopesReceived,
                (mask & 128) != 0 ? counter.cardReads : cardReads, (mask & 256) != 0 ? counter.payloadBytes : payloadBytes);
    }
}
