// Stand-in: the helpers outlined from Kotlin data classes' hashCode and toString: add a field's hash
// to the running hash and multiply, or append fields with their separators; and the key-hash update of a
// Compose node (see UiComposerImpl.applyKeyHash).
package unnamed;

public final class Outlined {
    private Outlined() {
    }

    public static int addStringHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int addIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int addLongHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int addBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static void appendFields(StringBuilder builder, String first, String separator, String second, String next) {
        builder.append(first).append(separator).append(second).append(next);
    }

    public static void applyKeyHash(int hash, Composer composer, int sameHash, Object setter) {
        ((UiComposerImpl) composer).applyKeyHash(hash, setter);
    }

    /** Appends the last field of a toString and its closing character, and gives the string. */
    public static String appendFloatAndClose(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }
}
