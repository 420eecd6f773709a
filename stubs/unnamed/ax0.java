// Stand-in: Compose's Shape under its obfuscated name; shapes are plain values (nothing is drawn).
package unnamed;

public interface ax0 {
}
