// Stand-in: a holder of several library members; applyKeyHash = the key-hash update of a node (see UiComposerImpl.applyKeyHash), as
// NearbyUi calls it.
package unnamed;

public final class CompositeKeys {
    private CompositeKeys() {
    }

    public static void applyKeyHash(int hash, Composer composer, int sameHash, Object setter) {
        ((UiComposerImpl) composer).applyKeyHash(hash, setter);
    }
}
