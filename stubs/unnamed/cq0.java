// Stand-in: kotlin's Ref.FloatRef under the name the files call it by (d is the element).
package unnamed;

public final class cq0 {
    public float d;
}
