// Stand-in: Compose's FontFamily.Resolver.
package unnamed;

public interface FontLoader {
}
