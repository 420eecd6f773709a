// Stand-in: kotlin's SuspendLambda (the base of a compiled suspend lambda) under the name the files call it by: k =
// create(value, completion), with its arguments the other way round, m = invokeSuspend. It is the
// real class, handed on to, and a yl (a continuation); a completion that is not a yl is wrapped in one.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public abstract class i21 extends SuspendLambda implements Function2<Object, Object, Object>, yl {
    public i21(int arity, yl completion) {
        super(arity, completion);
    }

    public abstract yl k(yl completion, Object value);

    public abstract Object m(Object result);

    @Override
    public Object invoke(Object value, Object completion) {
        return ((i21) k(of((kotlin.coroutines.Continuation<Object>) completion), value)).m(Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) k(of((kotlin.coroutines.Continuation<Object>) completion), value);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return m(result);
    }

    private static yl of(kotlin.coroutines.Continuation<Object> completion) {
        if (completion instanceof yl) {
            return (yl) completion;
        }
        return new yl() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
