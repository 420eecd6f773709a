// Stand-in: Compose's VelocityTracker; the stand-in tracks no pointer.
package unnamed;

public final class k91 {
}
