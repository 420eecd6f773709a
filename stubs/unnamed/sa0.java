// Stand-in: kotlinx.coroutines' MainDispatcherLoader under its obfuscated name; a is Dispatchers.Main, the
// dispatcher MainDispatcherHolder builds.
package unnamed;

public final class sa0 {
    public static final MainHandlerDispatcher a = MainDispatcherHolder.mainDispatcher;

    private sa0() {
    }
}
