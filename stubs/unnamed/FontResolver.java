// Stand-in: Compose's FontFamily.Resolver under the name TextMeasureUtils calls it by (see FontLoader).
package unnamed;

public interface FontResolver extends FontLoader {
}
