// Stand-in for androidx.activity.SystemBarStyle: the bar colour for light and for dark mode.
package unnamed;

public final class SystemBarColors {
    public final int lightColor;
    public final int darkColor;

    public SystemBarColors(int lightColor, int darkColor) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
    }
}
