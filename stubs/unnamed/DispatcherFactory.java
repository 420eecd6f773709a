// Stand-in: kotlinx.coroutines' AndroidDispatcherFactory, the one main-dispatcher factory there is.
package unnamed;

public final class DispatcherFactory {
}
