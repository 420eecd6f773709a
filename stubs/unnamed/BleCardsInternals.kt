// Stand-in: the library internals that BleCards.kt's framework helpers (which nothing in the app calls) touch,
// with the members they call: Compose's modifier nodes and focus targets (the node types of NodeBase), pointer
// events, text values and paragraphs, the emoji font's metadata table, EditorInfo's handwriting flag, and
// kotlinx's dispatched tasks and continuations. Plain values; nothing here is driven by the stand-in.
package unnamed

import android.view.inputmethod.EditorInfo
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

typealias ModNode = NodeBase
typealias DelegatingModNode = DelegatingNodeBase
typealias GrowableVector = NodeVector
typealias LayoutTreeNode = LayoutNodeRef

val NodeBase.self: NodeBase get() = node
val NodeBase.parentNode: NodeBase? get() = parent
val NodeBase.childNode: NodeBase? get() = child
val NodeBase.aggregateKindSet: Int get() = aggregateChildKindSet

fun LayoutNodeRef.parent(): LayoutNodeRef? = parentNode()

fun LayoutNodeRef.invalidate() {}

/** A node that belongs to a layout node (see NodeUtils.requireLayoutNode). */
interface LayoutAwareNode

enum class FocusStateKind { Active, ActiveParent, Captured, Inactive }

abstract class FocusTarget : NodeBase() {
    abstract fun focusState(): FocusStateKind
}

interface FocusListener {
    fun onFocusEvent(state: FocusStateKind?)
}

/** Compose's DrawScope canvas has translate; the first commit's DrawCanvas does not (yet). */
fun DrawCanvas.translate(dx: Float, dy: Float) {}

// Pointer input.
enum class PointerPass { Initial, Main, Final }

interface PointerHandlerScope {
    val owner: PointerOwner

    suspend fun awaitEvent(pass: PointerPass): Any?
}

interface PointerOwner {
    val currentEvent: PointerEventData
}

class PointerEventData(@JvmField val type: Int, @JvmField val changes: List<*>)

class PointerChangeData(@JvmField val pressed: Boolean, @JvmField val previousPressed: Boolean, private val consumed: Boolean) {
    fun isConsumed() = consumed
}

// Text.
class AnnotatedText(@JvmField val text: String)

class TextValue(@JvmField val annotated: AnnotatedText, @JvmField val selection: Long)

/** TextRange packed as start in the high 32 bits and end in the low 32. */
object TextRanges {
    @JvmStatic fun start(range: Long) = (range shr 32).toInt()

    @JvmStatic fun end(range: Long) = range.toInt()
}

interface BrushValue
interface ShadowValue
interface TextDecorationValue
interface DrawStyleValue

interface ParagraphPainter {
    fun paint(canvas: DrawCanvas, brush: BrushValue, alpha: Float, shadow: ShadowValue, decoration: TextDecorationValue, drawStyle: DrawStyleValue)

    fun height(): Float
}

class ParagraphEntry(@JvmField val paragraph: ParagraphPainter)

class MultiParagraphData(@JvmField val paragraphInfos: List<*>)

// The emoji font's metadata: a FlatBuffers table.
class FlatTable {
    @JvmField var buffer: ByteBuffer = ByteBuffer.allocate(0)
    @JvmField var position = 0
    @JvmField var vtableStart = 0
    @JvmField var vtableSize = 0
}

/** androidx.collection's ArraySet storage: the sorted hashes and their entries. */
class HashedArray(@JvmField val size: Int, @JvmField val hashes: IntArray, @JvmField val entries: Array<Any?>)

object EditorCompat {
    const val flag = "androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED"
}

object EditorInfoApi35 {
    @JvmStatic fun setStylusHandwritingEnabled(info: EditorInfo, enabled: Boolean) = info.setStylusHandwritingEnabled(enabled)
}

// kotlinx.coroutines internals.
interface TaskContext {
    fun get(key: Any?): Any?
}

interface ExceptionHandler {
    fun handleException(context: TaskContext, exception: Throwable)
}

interface Resumable {
    fun context(): TaskContext

    fun resumeWith(result: Any?)
}

class DispatchedResumable(@JvmField val continuation: Resumable, @JvmField val countOrElement: Any?) : Resumable by continuation

/** kotlinx's DispatchedTask: its state, read through STATE, gives a failure or a result. */
abstract class CancellableTask {
    @Volatile @JvmField var state: Any? = null

    abstract fun exceptionalResult(state: Any?): Throwable?

    abstract fun successfulResult(state: Any?): Any?

    companion object {
        @JvmField val STATE: AtomicReferenceFieldUpdater<CancellableTask, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(CancellableTask::class.java, Any::class.java, "state")
    }
}

object SuspendState {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

class ContextBlock(val context: TaskContext, val block: MeasureBlock, val completion: Any?)

interface SuspendingScope {
    fun runSuspending(block: ContextBlock, continuation: Resumable): Any?
}
