// Stand-in: kotlinx.coroutines.flow.MutableStateFlow and its read-only view (asStateFlow()) under the names the
// files call them by. Each hands every call on to a real MutableStateFlow, so it can be collected.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** MutableStateFlow as EnvelopeProcessor calls it, with the value setter that R8 inlined as updateState(null, v). */
interface StateCell<T> : kotlinx.coroutines.flow.MutableStateFlow<T> {
    fun updateState(expected: Any?, value: T) {
        this.value = value
    }
}

/** MutableStateFlow under the name MainActivity calls it by. */
interface MutableStateCell<T> : StateCell<T>

/** MutableStateFlow under the name SpatialNotificationHandler calls it by. */
interface MutableStateFlow<T> : MutableStateCell<T>

/** The obfuscated name: h is compareAndSet, j the inlined value setter, g setValue. */
class q01<T>(value: T) :
    MutableStateFlow<T>,
    kotlinx.coroutines.flow.MutableStateFlow<T> by kotlinx.coroutines.flow.MutableStateFlow(value) {
    fun h(expected: T, value: T): Boolean = compareAndSet(expected, value)

    fun j(expected: Any?, value: T) {
        this.value = value
    }

    fun g(value: T) {
        this.value = value
    }
}

/** ReadonlyStateFlow: the read-only view of stateFlow (d under the obfuscated name op0). */
open class SessionStateStore<T>(@JvmField val stateFlow: StateCell<T>) : StateFlow<T> by stateFlow {
    @JvmField val d: StateCell<T> = stateFlow
}

class op0<T>(stateFlow: StateCell<T>) : SessionStateStore<T>(stateFlow)
