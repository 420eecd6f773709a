/*
 * Resume state for sn0.e, with typed slots L$0 to L$3. m stores the result, sets label's sign bit
 * and re-enters sn0.e, passing this object and null or zero for the other parameters.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Continuation of the suspend call {@code sn0.e}. */
public final class SuspendStateMachine extends zl {
    public h8 L$0;
    public c8 L$1;
    public Function1<Object, Object> L$2;
    public fq0 L$3;
    public Object result;
    public int label;

    public SuspendStateMachine(yl completion) {
        super(completion);
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return sn0.e(null, null, 0L, null, this);
    }
}
