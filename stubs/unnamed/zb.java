// Stand-in: Compose's Alignment.Vertical under the name the files call it by (see LayoutAlignment).
package unnamed;

public interface zb {
}
