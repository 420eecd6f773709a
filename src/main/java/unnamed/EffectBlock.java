package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The two suspend blocks of the screen's collectAsState. Id 20 is the producer: it collects the state
 * store into the produce scope's state for as long as the scope lives. Id 19 is the LaunchedEffect body:
 * it runs the producer (first) against the screen's state cell (second).
 */
public final class EffectBlock implements EventCallback {
    private final Object first;
    private final Object second;
    private final int id;

    public EffectBlock(Object first, Object second, Continuation<?> completion, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object receiver, Object continuation) {
        if (this.id == 19) {
            CoroutineScope scope = (CoroutineScope) receiver;
            return ((Function2<Object, Object, Object>) this.first).invoke(new ProduceStateScope((ValueState) this.second, scope.getCoroutineContext()), continuation);
        }
        ProduceStateScope producer = (ProduceStateScope) receiver;
        Function2<Object, Continuation<? super kotlin.Unit>, Object> write = (value, next) -> {
            producer.state.setValue(value);
            return kotlin.Unit.INSTANCE;
        };
        FlowKt.launchIn(FlowKt.onEach((StateFlow<Object>) this.second, write), producer);
        return kotlin.Unit.INSTANCE;
    }
}
