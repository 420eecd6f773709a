// Stand-in: Compose's Brush under its obfuscated name; brushes are plain values (nothing is drawn).
package unnamed;

public interface jp0 {
}
