// Stand-in: Compose's TextStyle under its obfuscated name.
package unnamed;

public interface a61 {
}
