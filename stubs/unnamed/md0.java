// Stand-in: Compose's MutableInteractionSource under its obfuscated name; the stand-in records no
// interactions.
package unnamed;

public final class md0 {
}
