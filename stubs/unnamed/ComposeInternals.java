// Stand-in: a holder of several library members; applyCompositeKeyHash = the key-hash update of a node (see UiComposerImpl.applyKeyHash), as
// PeerRadar calls it.
package unnamed;

public final class ComposeInternals {
    private ComposeInternals() {
    }

    public static void applyCompositeKeyHash(int hash, Composer composer, int sameHash, Object setter) {
        ((UiComposerImpl) composer).applyKeyHash(hash, setter);
    }

    /** (hash + the long's hash) * multiplier, outlined from a hashCode (see Outlined.addLongHash). */
    public static int mixLongHash(long value, int hash, int multiplier) {
        return Outlined.addLongHash(value, hash, multiplier);
    }
}
