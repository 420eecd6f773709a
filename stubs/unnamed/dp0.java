// Stand-in: the key type of KeyValueEntry.
package unnamed;

public interface dp0 {
}
