// Stand-in: kotlinx.coroutines' HandlerContext, the dispatcher on an Android Handler: hands on to the one
// kotlinx-coroutines-android makes for the handler.
package unnamed;

import android.os.Handler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class MainHandlerDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;

    public MainHandlerDispatcher(Handler handler) {
        this.dispatcher = HandlerDispatcherKt.from(handler, null);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }
}
