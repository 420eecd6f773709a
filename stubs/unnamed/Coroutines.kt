// Stand-in: kotlinx.coroutines under the obfuscated names the controller calls it by (xl = ContextScope,
// a21 = SupervisorJob, s30 = Job, eq = Dispatchers, bo.l = CoroutineScope(),
// bo.K = launch); each hands on to the real library.
@file:OptIn(InternalForInheritanceCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class xl(override val coroutineContext: CoroutineContext) : CoroutineScope

class a21(parent: Job?) : CompletableJob by SupervisorJob(parent)

/** A launched job: a cancels it, b tells whether it is active. */
interface s30 : Job {
    fun a(cause: kotlinx.coroutines.CancellationException?) = cancel(cause)

    fun b(): Boolean = isActive
}

object eq {
    @JvmField val a: xo = xo(Dispatchers.Default)
}

object bo {
    @JvmStatic
    fun l(context: CoroutineContext): xl = xl(if (context[Job] != null) context else context + Job())

    /** launch; mask bit 0 means the default (empty) context. */
    @JvmStatic
    fun K(scope: CoroutineScope, context: CoroutineContext?, block: suspend (CoroutineScope) -> Unit, mask: Int): s30 {
        val job = scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context) { block(this) }
        return object : s30, Job by job {}
    }
}
