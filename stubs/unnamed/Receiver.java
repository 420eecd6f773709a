// Stand-in: the callback type of BaseSettings.apply.
package unnamed;

public interface Receiver {
}
