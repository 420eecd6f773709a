/*
 * Two static helpers for Android views. One reads the composition context stored in a view tag.
 * The other hands out a StateFlow per Context that follows the global animator_duration_scale
 * setting. Flows are cached in a shared map under that map's own lock, so callers that pass the
 * same Context get the same flow object.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.strangerfeed.sociable.R;

import java.util.LinkedHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public abstract class ViewCompositionUtils {

    /**
     * Keyed by Context and guarded by synchronizing on this map; entries are added in
     * animatorScaleFlow.
     */
    public static final LinkedHashMap animatorScaleFlows = new LinkedHashMap();

    /**
     * Returns null when the tag is missing or holds any type other than qj.
     */
    public static final qj viewCompositionContext(View view) {
        Object tag;
        tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        if (tag instanceof qj) {
            return (qj) tag;
        }
        return null;
    }

    public static final StateFlow animatorScaleFlow(Context context) {
        StateFlow flow;
        LinkedHashMap flows;
        flows = ViewCompositionUtils.animatorScaleFlows;
        // The whole lookup-or-create runs under the lock, so two threads passing the same Context
        // cannot both build a flow.
        synchronized (flows) {
            flow = (StateFlow) flows.get(context);
            if (flow == null) {
                ContentResolver resolver = context.getContentResolver();
                // The setting's URI; changes to it are delivered to the observer created below.
                Uri uri = Settings.Global.getUriFor("animator_duration_scale");
                wd channel = gc1.a(-1, 6, null);
                // The async main-looper handler is given to the observer together with the channel
                // from gc1.a.
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                ContentChangeObserver observer = new ContentChangeObserver(channel, handler);
                // The change source bundles the resolver, the URI, the observer, the channel and
                // the context into a u20, wrapped by t1 variant 19.
                t1 scaleChanges = new t1(19, new u20(
                    resolver,
                    uri,
                    observer,
                    channel,
                    context,
                    null
                ));
                // A SupervisorJob keeps a failing child from cancelling the scope; it is combined
                // with sa0.a to form the scope's context.
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineContext scopeContext = job.plus(sa0.a);
                // WhileSubscribed(0, Long.MAX_VALUE) stops the upstream as soon as the last
                // subscriber leaves and never expires the replayed value. The starting value is
                // read directly from Settings, defaulting to 1.0f when the setting is absent.
                flow = (StateFlow) p71.M(
                    scaleChanges,
                    CoroutineScopeKt.CoroutineScope(scopeContext),
                    SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                    Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f)
                );
                flows.put(
                        context,
                        flow
                );
            }
        }
        return flow;
    }
}
