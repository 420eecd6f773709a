// Stand-in: Compose's ComposerChangeListWriter with its change list (b) and operations (m): the stand-in
// composer applies no change list, so the three are one object that records nothing.
package unnamed;

public final class kj {
    public final kj b = this;
    public final kj m = this;

    public void d(boolean force) {
    }

    public void k0(Object operation) {
    }
}
