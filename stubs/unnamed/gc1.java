// A holder of several library members. Stand-in members: h = Compose's RectangleShape;
// a = kotlinx's Channel(capacity) ($default mask: bits 1 and 2 take the default overflow and no undelivered handler).
package unnamed;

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
}
