package unnamed;

/**
 * The id and revision parsed from an advertised "NB1:<id>:<rev>" code.
 */
public final class BeaconCode {
    public final String id;
    public final int rev;
    // The mailbox reads the two under these names.
    public final String handle;
    public final int revision;

    public BeaconCode(String id, int rev) {
        this.id = id;
        this.rev = rev;
        this.handle = id;
        this.revision = rev;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BeaconCode && this.id.equals(((BeaconCode) other).id) && this.rev == ((BeaconCode) other).rev;
    }

    @Override
    public int hashCode() {
        return this.id.hashCode() * 31 + this.rev;
    }

    @Override
    public String toString() {
        return "BeaconCode(id=" + this.id + ", rev=" + this.rev + ')';
    }
}
