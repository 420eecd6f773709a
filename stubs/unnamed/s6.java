// Stand-in: a MeasurePolicy object of several policies under the name the files call it by; b = the policy of a popup's simple
// stack, a box here (see LayoutPolicy).
package unnamed;

public interface s6 {
    s6 b = new LayoutPolicy("box", null, null);
}
