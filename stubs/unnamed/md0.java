// Stand-in: Compose's MutableInteractionSource under the name the files call it by; the stand-in records no
// interactions.
package unnamed;

public final class md0 {
}
