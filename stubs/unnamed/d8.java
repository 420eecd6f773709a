// Stand-in: R8-merged holder; l = the key-hash update of a node (see UiComposerImpl.applyKeyHash).
package unnamed;

public final class d8 {
    private d8() {
    }

    public static void l(int hash, Composer composer, int sameHash, Object setter) {
        ((UiComposerImpl) composer).applyKeyHash(hash, setter);
    }
}
