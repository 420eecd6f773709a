// Stand-in: the kotlinx.coroutines pieces of Compose's animator-duration-scale flow (ViewCompositionUtils) under
// the names the files call them by, each handing on to the real library: wd = a Channel as the observer's EventChannel,
// t1 = flow {} over u20's body.
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class wd(@JvmField val channel: Channel<Any?>) : EventChannel {
    override fun trySend(element: Any?): Any? = channel.trySend(element).isSuccess
}

class u20(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val observer: ContentObserver,
    private val channel: wd,
    private val context: Context,
    completion: Continuation<*>?
) {
    /** Emits the current scale after each change the observer reports, until the collector stops. */
    suspend fun run(collector: FlowCollector<Any?>) {
        resolver.registerContentObserver(uri, false, observer)
        try {
            for (signal in channel.channel) {
                collector.emit(Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f))
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }
}

class t1(variant: Int, private val body: u20) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = body.run(collector)
}
