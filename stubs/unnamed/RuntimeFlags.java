// Stand-in: the value MainDispatcherHolder reads first, only to load its class (R8 kept the read).
package unnamed;

public final class RuntimeFlags {
    public static final int value = 0;

    private RuntimeFlags() {
    }
}
