// Stand-in: an R8-merged MeasurePolicy object under its obfuscated name; b = the policy of a popup's simple
// stack, a box here (see LayoutPolicy).
package unnamed;

public interface s6 {
    s6 b = new LayoutPolicy("box", null, null);
}
