package unnamed;

/**
 * PeerProfile under the obfuscated name the peer sheet's mark-read effect reads it by: i the unread count.
 */
public abstract class ql0 {
    public final int i;

    protected ql0(int i) {
        this.i = i;
    }
}
