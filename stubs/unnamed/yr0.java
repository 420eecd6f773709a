// Stand-in: Compose's semantics Role under its obfuscated name.
package unnamed;

public final class yr0 {
}
