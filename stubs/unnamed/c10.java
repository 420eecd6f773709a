// Stand-in: Compose's Indication under the name the files call it by; indications draw nothing.
package unnamed;

public interface c10 {
}
