// Stand-in: Compose's TextStyle under the name the files call it by.
package unnamed;

public interface a61 {
}
