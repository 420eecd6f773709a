// R8-merged holder. Stand-in members: h = Compose's RectangleShape; C = kotlin.collections.listOf(element); D = listOf(elements...);
// a = kotlinx's Channel(capacity) ($default mask: bits 1 and 2 take the default overflow and no undelivered handler).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

public final class gc1 {
    public static final u60 h = new u60();

    private gc1() {
    }

    @SuppressWarnings("unchecked")
    public static wd a(int capacity, int mask, Function1<Object, kotlin.Unit> onUndelivered) {
        return new wd(ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, (mask & 4) != 0 ? null : onUndelivered));
    }

    public static <T> List<T> C(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> D(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
