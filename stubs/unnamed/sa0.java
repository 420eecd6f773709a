// Stand-in: kotlinx.coroutines' MainDispatcherLoader under the name the files call it by; a is Dispatchers.Main, the
// dispatcher MainDispatcherHolder builds.
package unnamed;

public final class sa0 {
    public static final MainHandlerDispatcher a = MainDispatcherHolder.mainDispatcher;

    private sa0() {
    }
}
