// Stand-in: Compose's Brush under the name the files call it by; brushes are plain values (nothing is drawn).
package unnamed;

public interface jp0 {
}
