// Stand-in: Compose's Shape under the name the files call it by; shapes are plain values (nothing is drawn).
package unnamed;

public interface ax0 {
}
