// Stand-in: Compose's Composer interface under the name the files call it by.
package unnamed;

public interface Composer {
}
