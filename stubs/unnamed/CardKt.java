// Stand-in: material3's CardDefaults and the button colours NearbyUi takes from it (see ButtonStyles).
package unnamed;

public final class CardKt {
    public static final CardDefaults defaults = new CardDefaults();

    private CardKt() {
    }

    public static BorderStroke cardColors(long containerColor, Composer composer) {
        return new ButtonColorSet(containerColor);
    }
}
