// Stand-in: Compose's TextForegroundStyle: a colour, or a brush with its alpha.
package unnamed;

public interface TextForeground {
    long color();

    PaintBrush brush();

    float alpha();
}
