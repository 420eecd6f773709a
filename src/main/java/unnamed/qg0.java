/*
 * A coroutine context element registered under Job.Key that holds no state. a ignores its cause, b
 * always returns true and start always returns false. The registration methods i, k and s all
 * return the same rg0.d object without keeping the handler or child.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class qg0 extends AbstractCoroutineContextElement implements l30 {
    /**
     * The one shared instance. The constructor is public, but this field is the only instance
     * created here.
     */
    public static final qg0 e = new qg0(Job.Key);

    @Override
    public final void a(CancellationException cause) {
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final jq i(boolean cancellingOnly, boolean immediate, i3 handler) {
        return rg0.d;
    }

    @Override
    public final wf k(Job child) {
        return rg0.d;
    }

    @Override
    public final CancellationException q() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final jq s(Function1<Object, Object> handler) {
        return rg0.d;
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final Object w(zl continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    public qg0(CoroutineContext.Key key) {
        super(key);
    }
}
