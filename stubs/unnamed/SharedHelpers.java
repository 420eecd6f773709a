// Stand-in: R8-merged holder; applyKeyHash = the key-hash update of a node (see UiComposerImpl.applyKeyHash), as
// BleCards.kt calls it.
package unnamed;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static void applyKeyHash(int hash, jj composer, int sameHash, Object setter) {
        ((UiComposerImpl) composer).applyKeyHash(hash, setter);
    }
}
