// Stand-in: material3's Typography, reduced to the style ScreenContentLambda reads (labelLarge).
package unnamed;

public final class TypeScale {
    public final TextStyleSpec defaultStyle = new TextStyleSpec(null, null);
}
