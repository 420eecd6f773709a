// Stand-in: kotlinx.coroutines' FlowCollector, whose emit is transform here.
package unnamed;

public interface Transform {
    Object transform(Object value, SuspendCallback continuation);
}
