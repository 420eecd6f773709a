// Stand-in: a holder of several library members; applyKeyHash = the key-hash update of a node (see UiComposerImpl.applyKeyHash), as
// BleCards.kt calls it; concat and builder = string templates as outlined helpers.
package unnamed;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static void applyKeyHash(int hash, Composer composer, int sameHash, Object setter) {
        ((UiComposerImpl) composer).applyKeyHash(hash, setter);
    }

    public static String concat(String first, int value, String second, int other) {
        return first + value + second + other;
    }

    public static StringBuilder builder(String first, int value, String second) {
        return new StringBuilder().append(first).append(value).append(second);
    }
}
