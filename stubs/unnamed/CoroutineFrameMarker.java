// Stand-in: kotlinx.coroutines' _COROUTINE._BOUNDARY, the class that names the artificial frame of a
// recovered stack trace.
package unnamed;

public final class CoroutineFrameMarker {
}
