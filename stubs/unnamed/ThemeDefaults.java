// Stand-in for androidx.activity's EdgeToEdge default scrim colour.
package unnamed;

public final class ThemeDefaults {
    public static final int DEFAULT_SCRIM = 0x801b1b1b;

    private ThemeDefaults() {
    }
}
