// Stand-in: Compose's Indication under its obfuscated name; indications draw nothing.
package unnamed;

public interface c10 {
}
