// Stand-in: Compose's snapshot mutable state (mutableStateOf), the one state class behind ValueState,
// MutableValue, ComposeState, ee0 and AnimationState. A write of a value not equal to the held one recomposes
// the hosts whose composition read the state (on the main looper).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public final class ComposeState implements MutableValue, ee0, AnimationState {
    private volatile Object value;
    private final Set<ComposeHostView> readers = Collections.newSetFromMap(new WeakHashMap<>());

    public ComposeState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        ComposeHostView host = ComposeHostView.composing;
        if (host != null) {
            synchronized (readers) {
                readers.add(host);
            }
        }
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            List<ComposeHostView> hosts;
            synchronized (readers) {
                hosts = new ArrayList<>(readers);
            }
            for (ComposeHostView host : hosts) {
                host.scheduleRecompose();
            }
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
