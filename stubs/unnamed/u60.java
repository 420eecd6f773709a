// Stand-in: Compose's RectangleShape class under its obfuscated name.
package unnamed;

public final class u60 implements ax0 {
}
