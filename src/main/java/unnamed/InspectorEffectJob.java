package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * One class, two behaviours picked by the constructor. Variant 0 holds profile, markRead and
 * peerId. Variant 1 holds coordinator and task, and gets its receiver only through k.
 */
public final class InspectorEffectJob extends i21 implements Function2<Object, Object, Object> {

    public final int variant;
    public final Object target;
    public final Object payload;
    public Object receiver;

    public InspectorEffectJob(PeerProfile profile, Function1<Object, Object> markRead, String peerId, yl continuation) {
        super(2, continuation);
        this.variant = 0;
        this.receiver = profile;
        this.target = markRead;
        this.payload = peerId;
    }

    public InspectorEffectJob(m21 coordinator, s31 task, yl continuation) {
        super(2, continuation);
        this.variant = 1;
        this.target = coordinator;
        this.payload = task;
    }

    /**
     * Both variants build a fresh instance through k and run m on it. Variant 0 drops m's result
     * and returns Unit.INSTANCE.
     */
    @Override public final Object invoke(Object obj, Object obj2){
        CoroutineScope scope = (CoroutineScope) obj;
        yl continuation = (yl) obj2;
        switch (this.variant) {
            case 0:
                ((InspectorEffectJob) k(continuation, scope)).m(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((InspectorEffectJob) k(continuation, scope)).m(Unit.INSTANCE);
        }
    }

    @Override public final yl k(yl completion, Object scope) {
        switch (this.variant) {
            case 0:
                // Variant 0 passes receiver to the new instance and ignores scope.
                return new InspectorEffectJob((PeerProfile) this.receiver, (Function1<Object, Object>) this.target, (String) this.payload, completion);
            default:
                InspectorEffectJob job = new InspectorEffectJob((m21) this.target, (s31) this.payload, completion);
                job.receiver = scope;
                return job;
        }
    }

    @Override public final Object m(Object result) {
        switch (this.variant) {
            case 0:
                ip0.o(result);
                PeerProfile profile = (PeerProfile) this.receiver;
                // A null receiver counts as 0, so markRead runs only when the unread count is positive.
                int count = profile != null ? profile.unreadCount : 0;
                if (count > 0) {
                    ((Function1<Object, Object>) this.target).invoke((String) this.payload);
                }
                return Unit.INSTANCE;
            default:
                ip0.o(result);
                CoroutineScope scope = (CoroutineScope) this.receiver;
                m21 coordinator = (m21) this.target;
                s31 task = (s31) this.payload;
                // Two launch calls use the same coordinator and task, with um variants 1 and then 2.
                // Only the second call's result is returned.
                BuildersKt.launch(
                        scope,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new um(coordinator, task, null, 1)
                );
                return BuildersKt.launch(
                        scope,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new um(coordinator, task, null, 2)
                );
        }
    }
}
