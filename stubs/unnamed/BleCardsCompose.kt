// Stand-in: the Compose runtime, UI, foundation and material3 pieces BleCards.kt calls, under the names it
// calls them by, handing on to the rest of the stand-in: layout constants and modifiers (nothing is drawn),
// Text, Icon and the buttons, vector icons as plain values, the subcompose layout behind BoxWithConstraints
// (its measure block runs, with the screen's or the modifier's fixed size as constraints, when the node gets
// its modifier, so the content composes there), the lazy-layout pinnable item, the composed-modifier fold
// and the restart blocks of these composables.
package unnamed

import android.view.Gravity
import androidx.compose.foundation.layout.SizeElement

typealias Callback = Func1
typealias MeasureBlock = Function2<Any?, Any?, Any?>
typealias UnmatchedBranchError = NoWhenBranchMatchedException

/** BoxWithConstraints' measure block: ComposableBlock's case 4. */
typealias SwitchCallbackPair = ComposableBlock

object UiOps {
    @JvmField val top = Arrangements.top
    @JvmField val start = Alignments.START

    @JvmStatic fun clip(modifier: UiModifier, shape: Any?): UiModifier = modifier

    @JvmStatic fun addSuppressed(error: Throwable, other: Throwable) = error.addSuppressed(other)
}

object UiConstants {
    @JvmField val centerVertically = Alignments.CENTER_VERTICALLY
    @JvmField val startHorizontal = Alignments.START
    @JvmField val center = Alignments.CENTER
    @JvmField val centerHorizontally = LayoutAlignment(Gravity.CENTER_HORIZONTAL, 0.0f)
    @JvmField val defaultPolicy = Any()
    @JvmField val exceptionHandlerKey: Any = kotlinx.coroutines.CoroutineExceptionHandler
}

object EmptyModifier {
    @JvmField val instance: UiModifier = nc0.a
}

object FontWeightSpec {
    @JvmField val heavy = FontWeight(800)
    @JvmField val medium = FontWeight.MEDIUM
}

object ColorUtil {
    const val black = 0xFF000000L

    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Colors.withAlpha(alpha, color)
}

object RowScopeOps {
    @JvmStatic fun weight(weight: Float): UiModifier = WeightKt.weight(weight)
}

object IconComposable {
    @JvmStatic fun icon(image: VectorImage?, description: String?, modifier: UiModifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconKt.Icon(image, description, modifier, tint, composer, changed, mask)
}

object MaterialOps {
    /** The contents of the nearby card's wave-back and say-hi buttons. */
    @JvmField val replyContent = sayHiBackContent
    @JvmField val sayHiContent = sayHiButtonContent

    @JvmStatic fun alpha(modifier: UiModifier, alpha: Float): UiModifier = modifier

    @JvmStatic fun filledButton(onClick: Action, modifier: UiModifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, padding: Any?, content: Any?, composer: Composer, changed: Int, mask: Int) =
        Buttons.button(onClick, modifier, enabled, shape, colors, elevation, border, padding, content, composer, changed, mask)

    @JvmStatic fun outlinedButton(onClick: Action, modifier: UiModifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, content: Any?, composer: Composer, changed: Int, mask: Int) =
        Buttons.outlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, mask)

    /** CompositionLocalProvider(value, content). */
    @JvmStatic fun provideLocal(value: r3, content: Any?, composer: Composer, changed: Int) = (composer as UiComposerImpl).provide(value, content)
}

object MiscSupport {
    private val musicNote = VectorImage("Rounded.MusicNote")
    private val link = VectorImage("Rounded.Link")

    @JvmStatic fun musicNoteIcon() = musicNote

    @JvmStatic fun linkIcon() = link

    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambdaHolder = ComposableContent.remember(key, block, composer)

    /** kotlinx's UndispatchedCoroutine for a resumption: the stand-in tracks none. */
    @JvmStatic fun updateUndispatchedCompletion(continuation: Resumable, context: TaskContext, oldValue: Any?): UndispatchedCompletion? = null
}

interface UndispatchedCompletion {
    fun clearThreadContext(): Boolean
}

object StringOps {
    @JvmStatic fun isBlank(text: CharSequence) = text.isBlank()

    /** MainActivity's String.replace(old, new). */
    @JvmStatic fun replaceLiteral(text: String, oldValue: String, newValue: String) = text.replace(oldValue, newValue)

    @JvmStatic fun indexOf(text: CharSequence, c: Char, startIndex: Int, mask: Int) = StringUtils.indexOf(text, c, startIndex, mask)
}

object CollectionOps {
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
        transform: Any?, mask: Int) = items.joinToString(separator)
}

object ArrayOps {
    @JvmStatic fun listOfNotNull(items: Array<out Any?>) = items.filterNotNull()
}

class FailureResult(@JvmField val exception: Throwable)

object ResultOps {
    @JvmStatic fun failure(exception: Throwable) = FailureResult(exception)
}

/** PaddingValues(start, top, end, bottom); the stand-in's lazy list takes no content padding. */
class Insets(val start: Float, val top: Float, val end: Float, val bottom: Float)

/** Alignment bias values and material's ripple alpha: plain values. */
class BiasValue(val bias: Float)

class RippleAlphaValues(val draggedAlpha: Float, val focusedAlpha: Float, val hoveredAlpha: Float, val pressedAlpha: Float)

/** A lambda class of several bodies; the file holds one instance of it. */
class IndexedLambda(val id: Int)

/** kotlinx's Symbol. */
class NamedSymbol(val symbol: String, val id: Int) {
    override fun toString() = "<$symbol>"
}

/** androidx.collection's empty int array, as IntObjectHashMap reads it. */
object EmptyIntArray {
    @JvmField val EMPTY = EMPTY_INTS
}

// Vector icons: a plain value named after the icon (the stand-in shows icons as plain shapes).
class VectorImage(val name: String) : NowPlayingIcon, IconImage

class SolidBrush(val color: Long)

object VectorDefaults {
    @JvmField val defaultFillType = 0
}

class VectorImageBuilder(val name: String, val autoMirror: Boolean) {
    fun build() = VectorImage(name)

    companion object {
        @JvmStatic fun addPath(builder: VectorImageBuilder, nodes: List<Any>, brush: SolidBrush) {}
    }
}

/** The path commands are taken and dropped: nothing is drawn. */
class VectorPathBuilder(val initialCapacity: Int) {
    val nodes: List<Any> = emptyList()

    fun moveTo(x: Float, y: Float) {}
    fun lineTo(x: Float, y: Float) {}
    fun lineToRelative(dx: Float, dy: Float) {}
    fun horizontalLineTo(x: Float) {}
    fun horizontalLineToRelative(dx: Float) {}
    fun verticalLineTo(y: Float) {}
    fun verticalLineToRelative(dy: Float) {}
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {}
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {}
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) {}
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {}
    fun close() {}
}

object SnapshotSupport {
    /** The Rounded.Sensors icon, built once by NearbyListContent. */
    @JvmField var sensorsIcon: VectorImage? = null

    /** The stand-in's state observes reads itself: there is no snapshot to make non-observable. */
    @JvmStatic fun currentSnapshot(): ReadSnapshot? = null

    @JvmStatic fun makeCurrentNonObservable(snapshot: ReadSnapshot?): Any? = null

    @JvmStatic fun restoreNonObservable(snapshot: ReadSnapshot?, previous: Any?, observer: Any?) {}
}

interface ReadSnapshot {
    fun readObserver(): Any?
}

/**
 * LayoutNodeSubcompositionsState, as BoxWithConstraints uses it: setContext keeps the composer the node is
 * composed in, setMeasurePolicy has the node run the measure block once it has its modifier, with a measure
 * scope whose subcompose composes the content there (into the node) and with the screen's size, or the
 * size the modifier fixes, as the constraints.
 */
class SubcomposeState(val policy: Any?) {
    private var composer: UiComposerImpl? = null

    @JvmField val setRoot: (Any?, Any?) -> Any? = { _, _ -> Unit }
    @JvmField val setContext: (Any?, Any?) -> Any? = { _, context -> composer = context as UiComposerImpl }
    @JvmField val setMeasurePolicy: (Any?, Any?) -> Any? = { node, block ->
        (node as EmittedNode).measure = Runnable {
            val impl = composer!!
            val metrics = impl.host.resources.displayMetrics
            var width = metrics.widthPixels
            var height = metrics.heightPixels
            for (size in node.modifier.elements().filterIsInstance<SizeElement>()) {
                width = if (size.minWidth == size.maxWidth) Math.round(size.minWidth * metrics.density) else width
                height = if (size.minHeight == size.maxHeight) Math.round(size.minHeight * metrics.density) else height
            }
            (block as Function2<Any?, Any?, Any?>).invoke(MeasureScope(impl, metrics.density), wk(ConstraintsOps.maxSize(width, height)))
        }
    }

    fun forceRecomposeChildren() {}

    class MeasureScope(val composer: UiComposerImpl, private val density: Float) : w11, ScreenDensity {
        override fun getDensity() = density

        override fun V(slotId: Any?, content: Any?): List<Any> {
            composer.invokeContent(content)
            return emptyList()
        }
    }
}

/** SideEffect { state.forceRecomposeChildren() }. */
class SubcomposeEffect(private val id: Int, private val state: SubcomposeState) : Action {
    override fun invoke(): Any {
        state.forceRecomposeChildren()
        return Unit
    }
}

/** The Modifier.all predicate: an element that needs no composition. */
object ModifierPredicates {
    @JvmField val notComposed = Func1 { it !is ComposedModifier }
}

/** Composer.materialize's fold step: a composed element is replaced by what its factory builds. */
class ComposedMaterializer(private val id: Int, private val composer: Composer) : Func2 {
    override fun invoke(acc: Any?, element: Any?): Any {
        val built = if (element is ComposedModifier) {
            @Suppress("UNCHECKED_CAST")
            materializeModifier(composer as UiComposer, (element.factory as Function3<Any?, Any?, Any?, Any?>).invoke(nc0.a, composer, 0) as UiModifier)
        } else {
            element as UiModifier
        }
        return (acc as UiModifier).then(built)
    }
}

fun interface NodeCallback {
    fun onNode(node: Any?)
}

class CallbackElement(val callback: NodeCallback) : UiModifier()

// LazyLayoutPinnableItem: an item's pin on its parent container, as plain state.
interface PinnableSource

class IntValueState(private var value: Int) {
    fun getIntValue() = value

    fun setIntValue(value: Int) {
        this.value = value
    }
}

class PinnableItem(val key: Any?, val source: PinnableSource?) {
    val indexState = IntValueState(-1)
    val pinCount = IntValueState(0)
    val parentState = ComposeState(null)
    val pinnedHandleState = ComposeState(null)

    fun pin() {
        pinCount.setIntValue(pinCount.getIntValue() + 1)
    }

    fun release() {
        pinCount.setIntValue(pinCount.getIntValue() - 1)
    }
}

object PinnableLocals {
    @JvmField val localPinnableContainer = c11(Func0 { null })
}

/** DisposableEffect(item) { onDispose { release the item's pin on its parent } }. */
class SwitchCallback(private val id: Int, private val item: PinnableItem) : Callback {
    override fun invoke(value: Any?): Any = Action {
        (item.pinnedHandleState.value as PinnableItem?)?.release()
        Unit
    }
}

// The restart blocks of BleCards.kt's layout composables: each composes the function again.
class ContainerRestart(private val changed: Int, private val id: Int, private val modifier: UiModifier, private val measureBlock: MeasureBlock) : Func2 {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        ModifiedContainer(modifier, measureBlock, composer as UiComposer, ChangedFlags.update(changed or 1))
        return Unit
    }
}

class LayoutRestart(private val state: SubcomposeState, private val modifier: UiModifier, private val measureBlock: MeasureBlock,
    private val changed: Int, private val id: Int) : Func2 {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        LayoutContainer(state, modifier, measureBlock, composer as UiComposer, ChangedFlags.update(changed or 1))
        return Unit
    }
}

class ScopedRestart(private val modifier: UiModifier, private val alignment: BoxAlignment, private val content: ComposableLambdaHolder,
    private val changed: Int, private val id: Int) : Func2 {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        BleStatusIcon(modifier, alignment, content, composer as UiComposer, ChangedFlags.update(changed or 1))
        return Unit
    }
}

class ProviderRestart(private val key: Any?, private val index: Int, private val source: PinnableSource, private val content: ComposableLambdaHolder,
    private val changed: Int) : Func2 {
    override fun invoke(composer: Any?, ignored: Any?): Any {
        ScopedProvider(key, index, source, content, composer as UiComposer, ChangedFlags.update(changed or 1))
        return Unit
    }
}
