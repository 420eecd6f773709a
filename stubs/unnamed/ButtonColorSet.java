// Stand-in: material3's ButtonColors, reduced to the container colour (ARGB).
package unnamed;

public final class ButtonColorSet implements BorderStroke {
    public final long containerColor;

    public ButtonColorSet(long containerColor) {
        this.containerColor = containerColor;
    }
}
