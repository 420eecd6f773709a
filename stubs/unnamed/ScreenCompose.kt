// Stand-in: the Compose pieces the peer sheets and the room-card editor (NearbyUi, BeaconCardScreen) call,
// under the names they call them by, handing on to the rest of the stand-in: the types they declare layout
// values, shapes and icons by (LayoutPolicy, LayoutAlignment, CornerShape and VectorImage implement them),
// layout policies, arrangements, shapes, colour helpers, Text and Icon, and the kotlin helpers they call.
package unnamed

interface MeasurePolicy
interface JsState
interface BoxPolicy
interface ProvidedValues
interface DeviceEntry
interface VerticalAlignment
interface TypographyKey
interface LocalProvided
interface HorizontalArrangement
interface MeasurePolicyHolder
interface DensityHolder
interface Shape
interface RoundedShape : Shape
interface NowPlayingIcon
interface IconImage

/** Compose's ColumnScope under the name the peer sheet calls it by: a bottom sheet hands its content SCOPE. */
interface PeerSummary : kh {
    companion object {
        @JvmField val SCOPE = object : PeerSummary {}
    }
}

/** Arrangement.spacedBy(dp) under the names BeaconCardScreen (SpacedArrangement) and NearbyUi (DpSpacing) call it by. */
open class SpacedArrangement(dp: Float) : j9(dp)

class DpSpacing(dp: Float) : SpacedArrangement(dp)

object ColumnLayout {
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = ColumnMeasure.policy(arrangement, alignment, composer, changed)
}

object BoxLayouts {
    @JvmStatic fun rowPolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object BoxKt {
    @JvmStatic fun boxPolicy(alignment: Any?, propagateMinConstraints: Boolean) = BoxPolicies.boxPolicy(alignment, propagateMinConstraints)
}

/** CircleShape and RoundedCornerShape(dp). */
object StrokeKt {
    @JvmStatic fun circle() = Shapes.circle

    @JvmStatic fun rounded(radius: Float) = Shapes.rounded(radius)
}

object StrokeDefaults {
    @JvmStatic fun circleShape() = Shapes.circle

    @JvmStatic fun roundedShape(radius: Float) = Shapes.rounded(radius)
}

object ColorDefaults {
    const val HIGHLIGHT = 0xFFFFFFFFL
    const val NONE = 0L

    @JvmStatic fun withAlpha(alpha: Float, color: Long) = Colors.withAlpha(alpha, color)
}

object AccentColors {
    @JvmStatic fun parseOrDefault(hex: String?, fallback: Long) = ColorParsing.parseOrDefault(hex, fallback)
}

object ColorParser {
    @JvmStatic fun parse(hex: String?, fallback: Long) = ColorParsing.parseOrDefault(hex, fallback)
}

object TextComponents {
    @JvmStatic fun text(text: String?, modifier: UiModifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int,
        mask: Int) = TextKt.Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, overflow, softWrap, maxLines,
        minLines, style, composer, changed, changed1, mask)
}

object IconComponents {
    @JvmStatic fun icon(image: Any?, description: String?, modifier: UiModifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconKt.Icon(image, description, modifier, tint, composer, changed, mask)
}

object WeightModifiers {
    @JvmStatic fun weight(weight: Float): UiModifier = WeightKt.weight(weight)
}

object SpanStyles {
    @JvmField val monospace = FontFamilies.monospace
}

/** kotlin's String?.isNullOrEmpty(). */
object BleConstants {
    @JvmStatic fun isEmptyOrNull(text: String?) = text.isNullOrEmpty()
}

/** kotlin.collections' joinToString (separator only, as called) and toList. */
object Collections {
    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?,
        mask: Int) = CollectionOps.joinToString(items, separator, prefix, postfix, transform, mask)

    @JvmStatic fun toList(items: Iterable<*>): List<*> = items.toList()
}

class UnexpectedBranchException : NoWhenBranchMatchedException()
