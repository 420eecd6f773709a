// Stand-in: Compose's Alignment.Vertical under its obfuscated name (see LayoutAlignment).
package unnamed;

public interface zb {
}
