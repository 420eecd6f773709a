// Stand-in: kotlin's Ref.FloatRef under its obfuscated name (d is the element).
package unnamed;

public final class cq0 {
    public float d;
}
