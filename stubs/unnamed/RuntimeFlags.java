// Stand-in: the value MainDispatcherHolder reads first, only to load its class.
package unnamed;

public final class RuntimeFlags {
    public static final int value = 0;

    private RuntimeFlags() {
    }
}
