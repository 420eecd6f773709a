// Stand-in: Compose's Orientation under its obfuscated name.
package unnamed;

public enum ej0 {
    Vertical,
    Horizontal
}
