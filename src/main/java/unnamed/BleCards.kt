/*
 * Draws the nearby-beacon UI and holds the shared helpers it relies on: cached vector icons,
 * layout and provider composables, emoji font metadata lookup, focus-event delivery, coroutine
 * resumption, pointer waits, binary searches and bounds checks. The composables all follow one
 * protocol. Each opens a restart group and folds a three-bit change slot per argument into a dirty
 * mask. It skips when every slot reads as unchanged. Otherwise it emits nodes in strictly nested
 * start/end order and finally registers a restart block that re-invokes it with the same
 * arguments. NearbyListContent either shows an empty state or hands peers to a lazy column, and
 * BeaconCard draws one peer. Modifiers on emitted nodes always pass through materializeInGroup and
 * materializeModifier. Click objects are remembered and rebuilt only when the inputs they capture
 * change.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.FillElement
import java.io.IOException
import java.net.URI
import java.nio.Buffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ConcurrentModificationException
import java.util.Locale

/**
 * Cache for the OpenInNew getter: null until the first read builds the vector, after which that
 * single instance is returned on every later read.
 */
@JvmField
var cachedOpenInNewIcon: VectorImage? = null

/**
 * Bias constants for the two ends, -1 and 1, created once at load time so every user shares the
 * same instances.
 */
@JvmField
val negativeBias = BiasValue(-1.0f)

@JvmField
val positiveBias = BiasValue(1.0f)

/**
 * Each holder pairs a fixed integer key with a lambda object chosen by index from
 * ComposableLambdas or ComposableLambdasExtra; as top-level vals they are built once and shared by
 * every composition that refers to them.
 */
@JvmField
val composableLambda1 = ComposableLambdaHolder(-1052108486, false, ComposableLambdas(1))

@JvmField
val composableLambda2 = ComposableLambdaHolder(-412629476, false, ComposableLambdas(12))

@JvmField
val composableLambda3 = ComposableLambdaHolder(2102674930, false, ComposableLambdasExtra(2))

@JvmField
val composableLambda4 = ComposableLambdaHolder(608653600, false, ComposableLambdasExtra(3))

@JvmField
val composableLambda5 = ComposableLambdaHolder(-1146914914, false, ComposableLambdasExtra(0))

@JvmField
val composableLambda6 = ComposableLambdaHolder(-918037215, false, ComposableLambdas(2))

@JvmField
val composableLambda7 = ComposableLambdaHolder(-507028376, false, ComposableLambdas(3))

@JvmField
val composableLambda8 = ComposableLambdaHolder(-1155600911, false, ComposableLambdas(4))

@JvmField
val composableLambda9 = ComposableLambdaHolder(1070929760, false, ComposableLambdas(5))

@JvmField
val composableLambda10 = ComposableLambdaHolder(2035794490, false, ComposableLambdas(6))

@JvmField
val composableLambda11 = ComposableLambdaHolder(1957027038, false, ComposableLambdas(7))

@JvmField
val composableLambda12 = ComposableLambdaHolder(489146773, false, ComposableLambdas(8))

@JvmField
val composableLambda13 = ComposableLambdaHolder(1275497430, false, ComposableLambdas(9))

@JvmField
val composableLambda14 = ComposableLambdaHolder(-908438776, false, ComposableLambdasExtra(1))

@JvmField
val composableLambda15 = ComposableLambdaHolder(1457414549, false, ComposableLambdas(10))

@JvmField
val composableLambda16 = ComposableLambdaHolder(-426247028, false, ComposableLambdas(11))

// The names the screens read these holders by: the text-field labels and the icon-button contents (two
// arguments), then the button contents (three).
@JvmField val NAME_LABEL = composableLambda1
@JvmField val TITLE_LABEL = composableLambda6
@JvmField val TITLE_SUPPORTING = composableLambda7
@JvmField val SUBTITLE_LABEL = composableLambda8
@JvmField val SHARED_LABEL = composableLambda9
@JvmField val EMAIL_LABEL = composableLambda10
@JvmField val PHONE_LABEL = composableLambda11
@JvmField val LINK_LABEL = composableLambda12
@JvmField val BROADCAST_LABEL = composableLambda13
@JvmField val headerButtonContent = composableLambda15
@JvmField val sendButtonContent = composableLambda16
@JvmField val hiPlaceholder = composableLambda2
@JvmField val sayHiBackContent = composableLambda5
@JvmField val sayHiButtonContent = composableLambda14
@JvmField val notNowContent = composableLambda3
@JvmField val NOTIFICATION_ACCESS_CONTENT = composableLambda4

/**
 * Zero-length arrays shared as empty defaults; with no elements there is nothing to write into, so
 * one instance can serve every caller.
 */
@JvmField
val EMPTY_INTS = IntArray(0)

@JvmField
val EMPTY_LONGS = LongArray(0)

@JvmField
val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

@JvmField val EMPTY_OBJECT_ARRAY = EMPTY_OBJECTS

@JvmField
val INT_PAIR = IntArray(2)

@JvmField
val NO_OWNER = NamedSymbol("NO_OWNER", 1)

@JvmField
val defaultRippleAlpha = RippleAlphaValues(0.16f, 0.1f, 0.08f, 0.1f)

@JvmField
val indexedLambda = IndexedLambda(26)

/**
 * Builds the icon on first access by recording two closed subpaths into one path with a solid
 * black brush, then stores the result in cachedOpenInNewIcon so later reads skip the whole
 * construction.
 */
@get:JvmName("getOpenInNewIcon")
val OpenInNew: VectorImage
    get() {
        val cached = cachedOpenInNewIcon
        // Fast path: after the first build every read returns the same VectorImage without
        // re-tracing the path.
        if (cached != null) return cached
        val builder = VectorImageBuilder("AutoMirrored.Rounded.OpenInNew", true)
        val fillType = VectorDefaults.defaultFillType
        val brush = SolidBrush(ColorUtil.black)
        // Relative commands are offsets from where the previous command left the pen, and
        // reflective curves mirror the previous control point, so inserting or reordering a
        // command shifts every point after it; close() ends the first subpath before the second
        // moveTo starts a new one.
        val path = VectorPathBuilder(0).apply {
            moveTo(18.0f, 19.0f)
            horizontalLineTo(6.0f)
            curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            verticalLineTo(6.0f)
            curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            horizontalLineToRelative(5.0f)
            curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
            horizontalLineTo(5.0f)
            curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            verticalLineToRelative(14.0f)
            curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            horizontalLineToRelative(14.0f)
            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            verticalLineToRelative(-6.0f)
            curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
            verticalLineToRelative(5.0f)
            curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            close()
            moveTo(14.0f, 4.0f)
            curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            horizontalLineToRelative(2.59f)
            lineToRelative(-9.13f, 9.13f)
            curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
            curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
            lineTo(19.0f, 6.41f)
            verticalLineTo(9.0f)
            curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
            verticalLineTo(4.0f)
            curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            horizontalLineToRelative(-5.0f)
            curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            close()
        }
        // All recorded nodes become one path painted with the black SolidBrush; build() turns the
        // builder into the image that is cached and returned.
        VectorImageBuilder.addPath(builder, path.nodes, brush)
        return builder.build().also { cachedOpenInNewIcon = it }
    }

/**
 * Draws one card for a discovered beacon: a header with avatar, name, handle, band, mode badge and
 * age badge, then optional status, now-playing and link sections, then a greeting action chosen by
 * connection state. Callbacks are not called during composition; they are captured in remembered
 * click objects. Each of the six arguments owns a three-bit slot in changed and dirty, starting at
 * bit 1: 4 in a slot means the argument differs from last time, 2 means it is the same.
 */
fun BeaconCard(
    beacon: PeerRecord,
    onOpen: Action,
    onSayHi: Callback,
    onWaveBack: Callback,
    onOpenLink: Callback,
    onOpenTrack: Callback,
    composer: UiComposer,
    changed: Int
) {
    val start = UiOps.start
    val centerVertically = UiConstants.centerVertically
    val startAlign = UiConstants.startHorizontal
    val top = UiOps.top
    val impl = composer as UiComposerImpl
    // The restart group opened here is closed by endRestartGroup at the bottom on both the
    // skipping and the composing path; leaving it unbalanced would desynchronise the composer's
    // group stack.
    impl.startRestartGroup(1896658518)
    // Caller bits are ORed with a fresh check of every argument, so a slot reads 4 if either the
    // caller said so or changedInstance saw a different reference. Example: a new onOpen lambda
    // adds 32 to slot 1 (bits 4-6).
    val dirtyBase = changed or (if (impl.changedInstance(beacon)) 4 else 2) or
        (if (impl.changedInstance(onOpen)) 32 else 16) or
        (if (impl.changedInstance(onSayHi)) 256 else 128) or
        (if (impl.changedInstance(onWaveBack)) 2048 else 1024) or
        (if (impl.changedInstance(onOpenLink)) 16384 else 8192)
    val dirty = (if (impl.changedInstance(onOpenTrack)) 131072 else 65536) or dirtyBase
    // 0x12493 keeps bit 0 and the low bit of each of the six slots; the result equals 0x12492 only
    // when bit 0 is clear and every slot carries its same-value bit, so any argument reported as
    // changed forces a full recomposition, and skipping also needs the composer's consent.
    if ((0x12493 and dirty) == 74898 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val profile = beacon.profile
        // Accent colour comes from the profile's accent string, or a fixed hex when no profile is
        // loaded; parseOrDefault falls back to the default accent when the string cannot be
        // parsed. tint then colours the border, avatar and band label.
        val tint = ColorParsing.parseOrDefault(
            if (profile != null) profile.accent else "#38BDF8",
            Palette.defaultAccent()
        )
        // Whole seconds since the beacon was last seen, clamped so a seenAt slightly in the future
        // reads 0 instead of a negative age. Example: seen 2,500 ms ago gives 2, shown as LIVE
        // below; 7,800 ms ago gives 7, shown as 7s.
        val ageSeconds = ((System.currentTimeMillis() - beacon.seenAt) / 1000L).coerceAtLeast(0L)
        val base = EmptyModifier.instance
        // Stale beacons are drawn at 55% alpha; the clip and the border below use the same 20-unit
        // rounded shape so the outline follows the clipped edge.
        val cardClip = UiOps.clip(
            MaterialOps.alpha(androidx.compose.foundation.layout.c.b(base), if (beacon.stale) 0.55f else 1.0f),
            Shapes.rounded(20.0f)
        )
        val cardBorder = ComposeUtils.border(
            androidx.compose.foundation.a.c(Palette.cardBackground, cardClip),
            1.0f,
            ColorUtil.withAlpha(0.35f, tint),
            Shapes.rounded(20.0f)
        )
        // Slot 1 (bits 4-6) holds onOpen; reading exactly 32 means it changed, so the remembered
        // CardClick that captures it must be rebuilt.
        val onOpenChanged = (dirty and 0x70) == 32
        // rememberedValue reads the next remembered slot in order, so the sequence of remember
        // reads in this function must be the same on every pass; conditional ones sit inside
        // replace groups for that reason.
        var cardClick = impl.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        // EMPTY marks a slot that has never been written, which is the case on the first
        // composition.
        if (onOpenChanged || cardClick === empty) {
            cardClick = CardClick(onOpen, 3)
            impl.updateRememberedValue(cardClick)
        }
        val cardModifier = androidx.compose.foundation.layout.b.d(
            androidx.compose.foundation.a.f(cardBorder, false, null, cardClick as Action, 7),
            16.0f
        )

        // Card column
        val cardPolicy = ColumnPolicies.columnPolicy(top, startAlign, impl, 0)
        // Every layout node in this function uses the same sequence: compute the measure policy,
        // key hash, locals and materialised modifier, start a reusable node, create or reuse it,
        // then push each property. Its matching endNode comes after all of its children, so nodes
        // close in reverse order of opening.
        val cardHash = ComposeUtils.compoundKeyHashOf(impl)
        val cardLocals = impl.currentCompositionLocalMap()
        val cardResolved = materializeInGroup(impl, cardModifier)
        val cardFactory = UiNodeOps.factory()
        impl.startReusableNode()
        // Inserting means this position had no node last time, so a new node is created from the
        // factory; otherwise useNode moves onto the existing node so the property updates below
        // apply to it.
        if (impl.isInserting()) {
            impl.createNode(cardFactory)
        } else {
            impl.useNode()
        }
        ComposeNodes.updateProperty(impl, UiNodeOps.measurePolicySetter(), cardPolicy)
        ComposeNodes.updateProperty(impl, UiNodeOps.localsSetter(), cardLocals)
        val cardKeySetter = UiNodeOps.keyHashSetter()
        // The compound key hash is pushed only on insert or when the remembered hash differs, so
        // an unchanged node receives no repeated write.
        if (impl.isInserting() || !CommonOps.areEqual(impl.rememberedValue(), cardHash)) {
            SharedHelpers.applyKeyHash(cardHash, impl, cardHash, cardKeySetter)
        }
        // After the modifier is set, all children of the card column are emitted until the final
        // endNode of the composing branch closes it.
        ComposeNodes.updateProperty(impl, UiNodeOps.modifierSetter(), cardResolved)

        // Header row
        val headerModifier = androidx.compose.foundation.layout.c.b(base)
        val headerPolicy = RowPolicies.rowPolicy(start, centerVertically, impl, 48)
        val headerHash = ComposeUtils.compoundKeyHashOf(impl)
        val headerLocals = impl.currentCompositionLocalMap()
        val headerResolved = materializeInGroup(impl, headerModifier)
        val headerFactory = UiNodeOps.factory()
        impl.startReusableNode()
        if (impl.isInserting()) {
            impl.createNode(headerFactory)
        } else {
            impl.useNode()
        }
        ComposeNodes.updateProperty(impl, UiNodeOps.measurePolicySetter(), headerPolicy)
        ComposeNodes.updateProperty(impl, UiNodeOps.localsSetter(), headerLocals)
        val headerKeySetter = UiNodeOps.keyHashSetter()
        if (impl.isInserting() || !CommonOps.areEqual(impl.rememberedValue(), headerHash)) {
            SharedHelpers.applyKeyHash(headerHash, impl, headerHash, headerKeySetter)
        }
        ComposeNodes.updateProperty(impl, UiNodeOps.modifierSetter(), headerResolved)

        // Avatar box
        val avatarClip = UiOps.clip(androidx.compose.foundation.layout.c.g(base, 44.0f), Shapes.circle())
        val avatarModifier = ComposeUtils.border(
            androidx.compose.foundation.a.c(ColorUtil.withAlpha(0.18f, tint), avatarClip),
            1.5f,
            tint,
            Shapes.circle()
        )
        val avatarPolicy = BoxPolicies.boxPolicy(UiConstants.center, false)
        val avatarHash = ComposeUtils.compoundKeyHashOf(impl)
        val avatarLocals = impl.currentCompositionLocalMap()
        val avatarResolved = materializeInGroup(impl, avatarModifier)
        val avatarFactory = UiNodeOps.factory()
        impl.startReusableNode()
        if (impl.isInserting()) {
            impl.createNode(avatarFactory)
        } else {
            impl.useNode()
        }
        ComposeNodes.updateProperty(impl, UiNodeOps.measurePolicySetter(), avatarPolicy)
        ComposeNodes.updateProperty(impl, UiNodeOps.localsSetter(), avatarLocals)
        val avatarKeySetter = UiNodeOps.keyHashSetter()
        if (impl.isInserting() || !CommonOps.areEqual(impl.rememberedValue(), avatarHash)) {
            SharedHelpers.applyKeyHash(avatarHash, impl, avatarHash, avatarKeySetter)
        }
        ComposeNodes.updateProperty(impl, UiNodeOps.modifierSetter(), avatarResolved)
        // The avatar text is the only child of the avatar box; the endNode right after it closes
        // the box before the spacer that separates it from the name column.
        TextComposable.text(
            beacon.avatarText(), null, 0L, TextUnits.sp(20), null, null, 0L, 0L, 0, false, 0, 0, null,
            impl, 3072, 0, 131062
        )
        impl.endNode()
        ComposeNodes.spacer(impl, androidx.compose.foundation.layout.c.j(12.0f))

        // Name and band column
        val infoModifier = RowScopeOps.weight(1.0f)
        val infoPolicy = ColumnPolicies.columnPolicy(top, startAlign, impl, 0)
        val infoHash = ComposeUtils.compoundKeyHashOf(impl)
        val infoLocals = impl.currentCompositionLocalMap()
        val infoResolved = materializeInGroup(impl, infoModifier)
        val infoFactory = UiNodeOps.factory()
        impl.startReusableNode()
        if (impl.isInserting()) {
            impl.createNode(infoFactory)
        } else {
            impl.useNode()
        }
        ComposeNodes.updateProperty(impl, UiNodeOps.measurePolicySetter(), infoPolicy)
        ComposeNodes.updateProperty(impl, UiNodeOps.localsSetter(), infoLocals)
        val infoKeySetter = UiNodeOps.keyHashSetter()
        if (impl.isInserting() || !CommonOps.areEqual(impl.rememberedValue(), infoHash)) {
            SharedHelpers.applyKeyHash(infoHash, impl, infoHash, infoKeySetter)
        }
        ComposeNodes.updateProperty(impl, UiNodeOps.modifierSetter(), infoResolved)

        // Name row
        val nameRowPolicy = RowPolicies.rowPolicy(start, centerVertically, impl, 48)
        val nameRowHash = ComposeUtils.compoundKeyHashOf(impl)
        val nameRowLocals = impl.currentCompositionLocalMap()
        val nameRowResolved = materializeInGroup(impl, base)
        val nameRowFactory = UiNodeOps.factory()
        impl.startReusableNode()
        if (impl.isInserting()) {
            impl.createNode(nameRowFactory)
        } else {
            impl.useNode()
        }
        ComposeNodes.updateProperty(impl, UiNodeOps.measurePolicySetter(), nameRowPolicy)
        ComposeNodes.updateProperty(impl, UiNodeOps.localsSetter(), nameRowLocals)
        val nameRowKeySetter = UiNodeOps.keyHashSetter()
        if (impl.isInserting() || !CommonOps.areEqual(impl.rememberedValue(), nameRowHash)) {
            SharedHelpers.applyKeyHash(nameRowHash, impl, nameRowHash, nameRowKeySetter)
        }
        ComposeNodes.updateProperty(impl, UiNodeOps.modifierSetter(), nameRowResolved)
        val name = beacon.displayName()
        val nameColor = Palette.primaryText()
        val nameSize = TextUnits.sp(16)
        val heavy = FontWeightSpec.heavy
        TextComposable.text(
            name, null, nameColor, nameSize, heavy, null, 0L, 0L, 2, false, 1, 0, null,
            impl, 199680, 3120, 120786
        )
        // The handle branch opens one of two adjacent replace-group keys so the composer can tell
        // whether the previous pass showed a handle; when that flips, the old group's content is
        // discarded. Both paths reach the single endReplaceGroup after the if.
        val handle = if (profile != null) profile.handle else null
        if (handle == null) {
            impl.startReplaceGroup(-1620906210)
        } else {
            impl.startReplaceGroup(-1620906209)
            ComposeNodes.spacer(impl, androidx.compose.foundation.layout.c.j(8.0f))
            TextComposable.text(
                handle, null, Palette.secondaryText(), TextUnits.sp(11), null, null, 0L, 0L, 2, false, 1, 0, null,
                impl, 3072, 3120, 120818
            )
        }
        impl.endReplaceGroup()
        // This endNode closes the name row; the band row that follows is a sibling inside the info
        // column.
        impl.endNode()
        ComposeNodes.spacer(impl, androidx.compose.foundation.layout.c.c(2.0f))

        // Band and mode row
        val bandPolicy = RowPolicies.rowPolicy(SpacedArrangement(6.0f), centerVertically, impl, 54)
        val bandHash = ComposeUtils.compoundKeyHashOf(impl)
        val bandLocals = impl.currentCompositionLocalMap()
        val bandResolved = materializeInGroup(impl, base)
        val bandFactory = UiNodeOps.factory()
        impl.startReusableNode()
        if (impl.isInserting()) {
            impl.createNode(bandFactory)
        } else {
            impl.useNode()
        }
        ComposeNodes.updateProperty(impl, UiNodeOps.measurePolicySetter(), bandPolicy)
        ComposeNodes.updateProperty(impl, UiNodeOps.localsSetter(), bandLocals)
        val bandKeySetter = UiNodeOps.keyHashSetter()
        if (impl.isInserting() || !CommonOps.areEqual(impl.rememberedValue(), bandHash)) {
            SharedHelpers.applyKeyHash(bandHash, impl, bandHash, bandKeySetter)
        }
        ComposeNodes.updateProperty(impl, UiNodeOps.modifierSetter(), bandResolved)
        TextComposable.text(
            beacon.band.label, null, tint, TextUnits.sp(12), FontWeightSpec.medium, null, 0L, 0L, 0, false, 0, 0, null,
            impl, 199680, 0, 131026
        )
        val modeValue = if (profile != null) profile.mode else null
        // The "social" mode gets no badge
        val mode = if (modeValue == null || CommonOps.areEqual(modeValue, "social")) null else modeValue
        if (mode != null) {
            impl.startReplaceGroup(-1917550335)
            // Known modes get fixed labels; any other value is upper-cased with the root locale so
            // the result does not depend on the device language. Example: a mode of party shows
            // PARTY.
            val modeLabel = when (mode) {
                "event" -> "EVENT"
                "night" -> "NIGHT OUT"
                "venue" -> "VENUE"
                else -> mode.uppercase(Locale.ROOT)
            }
            // Venue is the only mode with its own colour: venue-coloured text on a 16% venue tint,
            // while other modes use tertiary text on the chip background.
            val modeColor = if (CommonOps.areEqual(mode, "venue")) Palette.venueColor() else Palette.tertiaryText()
            val modeSize = TextUnits.sp(10)
            val modeWeight = ComposeUtils.boldWeight()
            TextComposable.text(
                modeLabel,
                androidx.compose.foundation.layout.b.e(
                    androidx.compose.foundation.a.b(
                        base,
                        if (CommonOps.areEqual(mode, "venue")) ColorUtil.withAlpha(0.16f, Palette.venueColor()) else Palette.chipBackground(),
                        Shapes.rounded(6.0f)
                    ),
                    6.0f,
                    1.0f
                ),
                modeColor, modeSize, modeWeight, null, 0L, 0L, 0, false, 0, 0, null, impl, 199680, 0, 131024
            )
        } else {
            impl.startReplaceGroup(-1924801855)
        }
        impl.endReplaceGroup()
        // Two endNode calls: the first closes the band row, the second the weighted info column,
        // so the age badge that follows is a direct child of the header row.
        impl.endNode()
        impl.endNode()

        // Age badge: "LIVE" while seen within the last three seconds
        val ageLabel = if (ageSeconds < 3L) "LIVE" else "${ageSeconds}s"
        // The same under-three-seconds test picks label, text colour and background, so LIVE
        // always appears in the live colour on a 15% live tint; older beacons get secondary text
        // on the chip background.
        val ageColor = if (ageSeconds < 3L) Palette.liveColor() else Palette.secondaryText()
        val ageSize = TextUnits.sp(11)
        val ageWeight = ComposeUtils.boldWeight()
        TextComposable.text(
            ageLabel,
            androidx.compose.foundation.layout.b.e(
                androidx.compose.foundation.a.b(
                    base,
                    if (ageSeconds < 3L) ColorUtil.withAlpha(0.15f, Palette.liveColor()) else Palette.chipBackground(),
                    Shapes.rounded(8.0f)
                ),
                8.0f,
                3.0f
            ),
            ageColor, ageSize, ageWeight, null, 0L, 0L, 0, false, 0, 0, null, impl, 199680, 0, 131024
        )
        // Closes the header row; the sections below are children of the card column and stack
        // under the header.
        impl.endNode()

        val status = if (profile != null) profile.status else null
        // A status made only of whitespace counts as absent, because isBlank rejects it and the
        // else branch runs.
        if (status != null && !StringOps.isBlank(status)) {
            impl.startReplaceGroup(-1609970285)
            ComposeNodes.spacer(impl, androidx.compose.foundation.layout.c.c(12.0f))
            TextComposable.text(
                status, null, Palette.primaryText(), TextUnits.sp(15), null, null, 0L, TextUnits.sp(20), 0, false, 0, 0, null,
                impl, 3072, 6, 130034
            )
            impl.endReplaceGroup()
        } else {
            // Without a loaded profile a placeholder explains the state, its wording chosen by
            // beacon.resolving; with a profile but no usable status nothing is drawn, yet a
            // replace group is still opened so every path closes exactly one group.
            if (profile == null) {
                impl.startReplaceGroup(-1609685271)
                ComposeNodes.spacer(impl, androidx.compose.foundation.layout.c.c(10.0f))
                TextComposable.text(
                    if (beacon.resolving) "Reading BLE beacon profile\u2026" else "Discovered via BLE \u2014 waiting for profile",
                    null, Palette.secondaryText(), TextUnits.sp(13), null, null, 0L, 0L, 0, false, 0, 0, null,
                    impl, 3072, 0, 131058
                )
            } else {
                impl.startReplaceGroup(-1618911274)
            }
            impl.endReplaceGroup()
        }

        // Now playing card
        val track = if (profile != null) profile.nowPlaying else null
        // With no track an empty replace group is opened and closed, so switching between track
        // and no track swaps groups instead of reading the other branch's slots.
        if (track == null) {
            impl.startReplaceGroup(-1609291479)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-1609291478)
            ComposeNodes.spacer(impl, androidx.compose.foundation.layout.c.c(12.0f))
            // The track row is clipped and bordered with a 12-unit rounded shape, the chip
            // background and the music colour at 40% alpha, then made clickable with the
            // remembered TrackClick.
            val trackClip = UiOps.clip(androidx.compose.foundation.layout.c.b(base), Shapes.rounded(12.0f))
            val trackBorder = ComposeUtils.border(
                androidx.compose.foundation.a.c(Palette.chipBackground(), trackClip),
                1.0f,
                ColorUtil.withAlpha(0.4f, Palette.musicColor()),
                Shapes.rounded(12.0f)
            )
            // TrackClick captures onOpenTrack and the track, so it is rebuilt when slot 5 (bits
            // 16-18) reads 131072 or changed(track) sees a different track; the non-short-circuit
            // or makes both checks run every pass, so each keeps consuming its own slot.
            val trackChanged = ((dirty and 0x70000) == 131072) or impl.changed(track)
            var trackClick = impl.rememberedValue()
            if (trackChanged || trackClick === empty) {
                trackClick = TrackClick(onOpenTrack, track, 1)
                impl.updateRememberedValue(trackClick)
            }
            val trackRowModifier = androidx.compose.foundation.layout.b.e(
                androidx.compose.foundation.a.f(trackBorder, false, null, trackClick as Action, 7),
                12.0f,
                9.0f
            )
            val trackRowPolicy = RowPolicies.rowPolicy(start, centerVertically, impl, 48)
            val trackRowHash = ComposeUtils.compoundKeyHashOf(impl)
            val trackRowLocals = impl.currentCompositionLocalMap()
            val trackRowResolved = materializeInGroup(impl, trackRowModifier)
            val trackRowFactory = UiNodeOps.factory()
            impl.startReusableNode()
            if (impl.isInserting()) {
                impl.createNode(trackRowFactory)
            } else {
                impl.useNode()
            }
            ComposeNodes.updateProperty(impl, UiNodeOps.measurePolicySetter(), trackRowPolicy)
            ComposeNodes.updateProperty(impl, UiNodeOps.localsSetter(), trackRowLocals)
            val trackRowKeySetter = UiNodeOps.keyHashSetter()
            if (impl.isInserting() || !CommonOps.areEqual(impl.rememberedValue(), trackRowHash)) {
                SharedHelpers.applyKeyHash(trackRowHash, impl, trackRowHash, trackRowKeySetter)
            }
            ComposeNodes.updateProperty(impl, UiNodeOps.modifierSetter(), trackRowResolved)
            // The row holds the music icon, a spacer, a weighted column with title and details,
            // then the action label and open icon, which stay after the weighted column at the
            // row's end.
            val musicIcon = MiscSupport.musicNoteIcon()
            val musicTint = Palette.musicColor()
            IconComposable.icon(musicIcon, null, androidx.compose.foundation.layout.c.g(base, 18.0f), musicTint, impl, 432, 0)
            ComposeNodes.spacer(impl, androidx.compose.foundation.layout.c.j(8.0f))
            val trackColumnModifier = RowScopeOps.weight(1.0f)
            val trackColumnPolicy = ColumnPolicies.columnPolicy(top, startAlign, impl, 0)
            val trackColumnHash = ComposeUtils.compoundKeyHashOf(impl)
            val trackColumnLocals = impl.currentCompositionLocalMap()
            val trackColumnResolved = materializeInGroup(impl, trackColumnModifier)
            val trackColumnFactory = UiNodeOps.factory()
            impl.startReusableNode()
            if (impl.isInserting()) {
                impl.createNode(trackColumnFactory)
            } else {
                impl.useNode()
            }
            ComposeNodes.updateProperty(impl, UiNodeOps.measurePolicySetter(), trackColumnPolicy)
            ComposeNodes.updateProperty(impl, UiNodeOps.localsSetter(), trackColumnLocals)
            val trackColumnKeySetter = UiNodeOps.keyHashSetter()
            if (impl.isInserting() || !CommonOps.areEqual(impl.rememberedValue(), trackColumnHash)) {
                SharedHelpers.applyKeyHash(trackColumnHash, impl, trackColumnHash, trackColumnKeySetter)
            }
            ComposeNodes.updateProperty(impl, UiNodeOps.modifierSetter(), trackColumnResolved)
            TextComposable.text(
                track.title, null, Palette.primaryText(), TextUnits.sp(13), heavy, null, 0L, 0L, 2, false, 1, 0, null,
                impl, 199680, 3120, 120786
            )
            // Details joins the non-null artist and album with a middle dot. Example: an artist
            // with no album gives just the artist; with both null the string is empty and the
            // details line is skipped.
            val details = CollectionOps.joinToString(
                ArrayOps.listOfNotNull(arrayOf(track.artist, track.album)), " \u00b7 ", null, null, null, 62
            )
            if (details.length > 0) {
                impl.startReplaceGroup(1083988072)
                TextComposable.text(
                    details, null, Palette.tertiaryText(), TextUnits.sp(11), null, null, 0L, 0L, 2, false, 1, 0, null,
                    impl, 3072, 3120, 120818
                )
            } else {
                impl.startReplaceGroup(1073033881)
            }
            impl.endReplaceGroup()
            impl.endNode()
            // trackActionLabel is shown as text and also passed as the open icon's content
            // description, so assistive tools read the same words that are on screen.
            TextComposable.text(
                CommonOps.trackActionLabel(track), null, Palette.musicColor(), TextUnits.sp(10), ComposeUtils.boldWeight(),
                null, 0L, 0L, 0, false, 0, 0, null, impl, 199680, 0, 131026
            )
            ComposeNodes.spacer(impl, androidx.compose.foundation.layout.c.j(4.0f))
            val trackOpenIcon = OpenInNew
            val trackOpenLabel = CommonOps.trackActionLabel(track)
            val trackOpenTint = Palette.musicColor()
            IconComposable.icon(
                trackOpenIcon, trackOpenLabel, androidx.compose.foundation.layout.c.g(base, 14.0f), trackOpenTint,
                impl, 384, 0
            )
            // Closes the track row, then the replace group of the track branch; the node lives
            // inside that group, so the order cannot be swapped.
            impl.endNode()
            impl.endReplaceGroup()
        }

        // Shared link card
        val link = if (profile != null) profile.link else null
        if (link == null) {
            impl.startReplaceGroup(-1606919049)
            impl.endReplaceGroup()
        } else {
            val url = link.url
            impl.startReplaceGroup(-1606919048)
            ComposeNodes.spacer(impl, androidx.compose.foundation.layout.c.c(10.0f))
            // URI parsing throws on malformed strings; the failure is held as a FailureResult
            // instead of propagating, and both a failure and a null host, as for a string without
            // an authority part, fall back to showing the raw url.
            val host: Any? = try {
                URI(url).host
            } catch (e: Throwable) {
                ResultOps.failure(e)
            }
            val hostName = (if (host is FailureResult) null else host) as String?
            val displayHost = hostName ?: url
            val linkClip = UiOps.clip(androidx.compose.foundation.layout.c.b(base), Shapes.rounded(12.0f))
            val linkBorder = ComposeUtils.border(
                androidx.compose.foundation.a.c(ColorUtil.withAlpha(0.12f, Palette.defaultAccent()), linkClip),
                1.0f,
                ColorUtil.withAlpha(0.35f, Palette.defaultAccent()),
                Shapes.rounded(12.0f)
            )
            // As with the track row: slot 4 (bits 13-15) reading 16384 means onOpenLink changed,
            // combined with changed(link) through a non-short-circuit or so both slot checks run
            // on every pass.
            val linkChanged = ((dirty and 0xe000) == 16384) or impl.changed(link)
            var linkClick = impl.rememberedValue()
            if (linkChanged || linkClick === empty) {
                linkClick = LinkClick(onOpenLink, link, 1)
                impl.updateRememberedValue(linkClick)
            }
            val linkRowModifier = androidx.compose.foundation.layout.b.e(
                androidx.compose.foundation.a.f(linkBorder, false, null, linkClick as Action, 7),
                12.0f,
                9.0f
            )
            val linkRowPolicy = RowPolicies.rowPolicy(start, centerVertically, impl, 48)
            val linkRowHash = ComposeUtils.compoundKeyHashOf(impl)
            val linkRowLocals = impl.currentCompositionLocalMap()
            val linkRowResolved = materializeInGroup(impl, linkRowModifier)
            val linkRowFactory = UiNodeOps.factory()
            impl.startReusableNode()
            if (impl.isInserting()) {
                impl.createNode(linkRowFactory)
            } else {
                impl.useNode()
            }
            ComposeNodes.updateProperty(impl, UiNodeOps.measurePolicySetter(), linkRowPolicy)
            ComposeNodes.updateProperty(impl, UiNodeOps.localsSetter(), linkRowLocals)
            val linkRowKeySetter = UiNodeOps.keyHashSetter()
            if (impl.isInserting() || !CommonOps.areEqual(impl.rememberedValue(), linkRowHash)) {
                SharedHelpers.applyKeyHash(linkRowHash, impl, linkRowHash, linkRowKeySetter)
            }
            ComposeNodes.updateProperty(impl, UiNodeOps.modifierSetter(), linkRowResolved)
            val linkIcon = MiscSupport.linkIcon()
            val linkTint = Palette.defaultAccent()
            IconComposable.icon(linkIcon, null, androidx.compose.foundation.layout.c.g(base, 18.0f), linkTint, impl, 432, 0)
            ComposeNodes.spacer(impl, androidx.compose.foundation.layout.c.j(8.0f))
            val linkColumnModifier = RowScopeOps.weight(1.0f)
            val linkColumnPolicy = ColumnPolicies.columnPolicy(top, startAlign, impl, 0)
            val linkColumnHash = ComposeUtils.compoundKeyHashOf(impl)
            val linkColumnLocals = impl.currentCompositionLocalMap()
            val linkColumnResolved = materializeInGroup(impl, linkColumnModifier)
            val linkColumnFactory = UiNodeOps.factory()
            impl.startReusableNode()
            if (impl.isInserting()) {
                impl.createNode(linkColumnFactory)
            } else {
                impl.useNode()
            }
            ComposeNodes.updateProperty(impl, UiNodeOps.measurePolicySetter(), linkColumnPolicy)
            ComposeNodes.updateProperty(impl, UiNodeOps.localsSetter(), linkColumnLocals)
            val linkColumnKeySetter = UiNodeOps.keyHashSetter()
            if (impl.isInserting() || !CommonOps.areEqual(impl.rememberedValue(), linkColumnHash)) {
                SharedHelpers.applyKeyHash(linkColumnHash, impl, linkColumnHash, linkColumnKeySetter)
            }
            ComposeNodes.updateProperty(impl, UiNodeOps.modifierSetter(), linkColumnResolved)
            val title = link.title
            // The heading prefers the link's own title, then the host, then the raw url; the full
            // url is always shown beneath it in the accent colour.
            val heading = if (title == null) displayHost else title
            TextComposable.text(
                heading, null, Palette.primaryText(), TextUnits.sp(13), FontWeightSpec.heavy, null, 0L, 0L, 2, false, 1, 0, null,
                impl, 199680, 3120, 120786
            )
            TextComposable.text(
                url, null, Palette.defaultAccent(), TextUnits.sp(11), null, null, 0L, 0L, 2, false, 1, 0, null,
                impl, 3072, 3120, 120818
            )
            impl.endNode()
            val linkOpenIcon = OpenInNew
            val linkOpenTint = Palette.defaultAccent()
            IconComposable.icon(
                linkOpenIcon, "Open link", androidx.compose.foundation.layout.c.g(base, 16.0f), linkOpenTint,
                impl, 432, 0
            )
            // Closes the link row and then the link branch's group; the open-link icon comes after
            // the weighted column, at the row's end.
            impl.endNode()
            impl.endReplaceGroup()
        }

        // Greeting actions, by connection state
        val peerId = beacon.peerId()
        val interactive = if (profile != null) profile.interactive else true
        if (peerId != null && interactive) {
            impl.startReplaceGroup(-1604721210)
            ComposeNodes.spacer(impl, androidx.compose.foundation.layout.c.c(12.0f))
            // Branches are chosen by the connection state's ordinal, each in its own replace
            // group: 1 shows a waiting line, 2 a filled wave-back button, 3 a filled open button
            // with the unread count, 0 and 4 an outlined say-hi button; any other ordinal closes
            // its group and throws.
            when (beacon.connectionState().ordinal) {
                1 -> {
                    impl.startReplaceGroup(-1604028825)
                    TextComposable.text(
                        "\ud83d\udc4b Said hi \u2014 waiting for " + beacon.displayName(), null, Palette.tertiaryText(),
                        TextUnits.sp(12), FontWeightSpec.medium, null, 0L, 0L, 0, false, 0, 0, null,
                        impl, 199680, 0, 131026
                    )
                    impl.endReplaceGroup()
                }
                2 -> {
                    impl.startReplaceGroup(-1603665040)
                    // onWaveBack's slot 3 (bits 10-12) reads 2048 when it changed; together with
                    // changed(peerId) this decides whether the GreetClick capturing both is
                    // rebuilt.
                    val onWaveBackChanged = (dirty and 0x1c00) == 2048
                    val waveChanged = impl.changed(peerId) or onWaveBackChanged
                    var waveClick = impl.rememberedValue()
                    if (waveChanged || waveClick === empty) {
                        waveClick = GreetClick(4, peerId, onWaveBack)
                        impl.updateRememberedValue(waveClick)
                    }
                    val waveAction = waveClick as Action
                    val waveModifier = androidx.compose.foundation.layout.c.b(base)
                    val waveShape = Shapes.rounded(12.0f)
                    val defaultPadding = ButtonStyles.contentPadding
                    MaterialOps.filledButton(
                        waveAction, waveModifier, false, waveShape, ButtonStyles.colors(Palette.venueColor(), impl),
                        null, null, null, MaterialOps.replyContent, impl, 805306416, 484
                    )
                    impl.endReplaceGroup()
                }
                3 -> {
                    impl.startReplaceGroup(-1602971012)
                    val thread = beacon.thread
                    // The unread count is 0 when the beacon has no thread; UnreadBadgeLabel
                    // receives it, wrapped by rememberLambda under a fixed key.
                    val unread = if (thread != null) thread.unreadCount else 0
                    val openModifier = androidx.compose.foundation.layout.c.b(base)
                    val openShape = Shapes.rounded(12.0f)
                    val defaultPadding = ButtonStyles.contentPadding
                    // ((dirty shr 3) and 0xe) moves onOpen's slot from bits 4-6 down to bits 1-3,
                    // the first-argument slot of filledButton, so the button learns whether onOpen
                    // changed without checking it again; the remaining bits are fixed flags.
                    MaterialOps.filledButton(
                        onOpen, openModifier, false, openShape, ButtonStyles.colors(Palette.liveColor(), impl),
                        null, null, null, MiscSupport.rememberLambda(1002355373, UnreadBadgeLabel(unread), impl),
                        impl, ((dirty shr 3) and 0xe) or 0x30000030, 484
                    )
                    impl.endReplaceGroup()
                }
                0, 4 -> {
                    impl.startReplaceGroup(-1604623188)
                    // onSayHi's slot 2 (bits 7-9) reads 256 when it changed. Example: if only
                    // peerId changed, changed(peerId) alone still forces a new GreetClick, so the
                    // button never calls with a stale id.
                    val onSayHiChanged = (dirty and 0x380) == 256
                    val greetChanged = impl.changed(peerId) or onSayHiChanged
                    var greetClick = impl.rememberedValue()
                    if (greetChanged || greetClick === empty) {
                        greetClick = GreetClick(3, peerId, onSayHi)
                        impl.updateRememberedValue(greetClick)
                    }
                    MaterialOps.outlinedButton(
                        greetClick as Action, androidx.compose.foundation.layout.c.b(base), false, Shapes.rounded(12.0f),
                        null, null, null, MaterialOps.sayHiContent, impl, 805306416, 500
                    )
                    impl.endReplaceGroup()
                }
                else -> {
                    impl.startReplaceGroup(363878894)
                    impl.endReplaceGroup()
                    throw UnmatchedBranchError()
                }
            }
        } else {
            // With no action row an empty group is opened; the endReplaceGroup after the if closes
            // whichever group was opened.
            impl.startReplaceGroup(-1618911274)
        }
        impl.endReplaceGroup()
        // Closes the card column, the outermost node opened at the start of the composing path.
        impl.endNode()
    }
    // endRestartGroup returns a scope only when this composition can be invalidated; the restart
    // block re-invokes BeaconCard with the same arguments and the caller's original changed bits,
    // not dirty.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(BeaconRestart(beacon, onOpen, onSayHi, onWaveBack, onOpenLink, onOpenTrack, changed))
    }
}

/**
 * Hosts a layout driven by measureBlock with a SubcomposeState that is remembered at this call
 * site, created once with the default policy, and handed with the modifier to LayoutContainer.
 */
fun ModifiedContainer(modifier: UiModifier, measureBlock: MeasureBlock, composer: UiComposer, changed: Int) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-1298353104)
    // Zero in bits 1-2 means the caller gave no information about modifier, so changed() is
    // consulted; otherwise the caller's bits are used as they are. The same applies to
    // measureBlock in bits 4-5.
    var dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (impl.changedInstance(measureBlock)) 32 else 16
    }
    // 0x13 tests bit 0 and the low bit of both slots; 18 means both arguments read as same and no
    // forced recomposition is pending.
    if ((dirty and 0x13) == 18 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        var state = impl.rememberedValue()
        if (state === ComposerSentinels.EMPTY) {
            state = SubcomposeState(UiConstants.defaultPolicy)
            impl.updateRememberedValue(state)
        }
        // (dirty shl 3) and 0x3f0 moves the modifier and measureBlock slots up by one slot to
        // LayoutContainer's second and third positions, leaving the first slot, state, at 0 so
        // LayoutContainer checks state itself. Example: modifier same (2) becomes 16 at bits 4-6.
        LayoutContainer(state as SubcomposeState, modifier, measureBlock, impl, (dirty shl 3) and 0x3f0)
    }
    val endRestartGroup = impl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = ContainerRestart(changed, 5, modifier, measureBlock)
    }
}

/**
 * Emits the single layout node for a SubcomposeState, wiring in the state, a remembered
 * composition context, the measure policy, locals, modifier and key hash; after closing the node,
 * it schedules an effect tied to the state when not skipping.
 */
fun LayoutContainer(
    state: SubcomposeState,
    modifier: UiModifier,
    measureBlock: MeasureBlock,
    composer: UiComposer,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-511989831)
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (impl.changed(modifier)) 32 else 16
    }
    // The third slot (bits 7-9), for measureBlock, is filled in only when the caller left it
    // unknown.
    val fullDirty = if ((changed and 0x180) == 0) dirty or (if (impl.changedInstance(measureBlock)) 256 else 128) else dirty
    // 0x93 checks bit 0 and the low bit of the three slots; 146 means state, modifier and
    // measureBlock all read as same.
    if ((fullDirty and 0x93) == 146 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val hash = impl.compoundKeyHash
        // The composition context is remembered before the node starts, so its slot precedes the
        // node's own slots on every pass.
        val context = ComposeUtils.rememberCompositionContext(impl)
        val resolved = materializeInGroup(impl, modifier)
        val locals = impl.currentCompositionLocalScope()
        val factory = NodeFactory.defaultFactory
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        // setRoot, setContext and setMeasurePolicy are supplied by the state object, so the node
        // is wired to this particular SubcomposeState rather than to shared setters.
        ComposeNodes.updateProperty(impl, state.setRoot, state)
        ComposeNodes.updateProperty(impl, state.setContext, context)
        ComposeNodes.updateProperty(impl, state.setMeasurePolicy, measureBlock)
        ComposeNodes.updateProperty(impl, UiNodeOps.setLocals, locals)
        ComposeNodes.updateProperty(impl, UiNodeOps.setModifier, resolved)
        val setKeyHash = UiNodeOps.setKeyHash
        if (impl.inserting || !CommonOps.areEqual(impl.rememberedValue(), hash)) {
            SharedHelpers.applyKeyHash(hash, impl, hash, setKeyHash)
        }
        // end(true) closes the node; the effect work that follows sits outside the node but still
        // inside the restart group.
        impl.end(true)
        // isSkipping is checked again after the node: when skipping, a replace group with a
        // different key and no content is used, so the remember slot below is left alone.
        if (!impl.isSkipping()) {
            impl.startReplaceGroup(-26580342)
            val stateChanged = impl.changedInstance(state)
            var effect = impl.rememberedValue()
            // SubcomposeEffect captures state, so it is recreated whenever a different
            // SubcomposeState instance arrives, and then passed to NodeOps.sideEffect.
            if (stateChanged || effect === ComposerSentinels.EMPTY) {
                effect = SubcomposeEffect(0, state)
                impl.updateRememberedValue(effect)
            }
            NodeOps.sideEffect(effect as Action, impl)
            impl.end(false)
        } else {
            impl.startReplaceGroup(-26502501)
            impl.end(false)
        }
    }
    val endRestartGroup = impl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = LayoutRestart(state, modifier, measureBlock, changed, 6)
    }
}

/**
 * Box-style wrapper: builds a box policy from alignment, remembers a measure block pairing that
 * policy with content, and delegates to ModifiedContainer.
 */
fun BleStatusIcon(
    modifier: UiModifier,
    alignment: BoxAlignment,
    content: ComposableLambdaHolder,
    composer: UiComposer,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1781813501)
    // modifier is the only argument checked here; 0x180 is ORed into content's slot (bits 7-9), so
    // content never triggers a check, and alignment's bits come only from the caller.
    val dirty = (if (impl.changed(modifier)) 4 else 2) or changed or 0x180
    if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val policy = BoxPolicies.boxPolicy(alignment, false)
        val policyChanged = impl.changed(policy)
        var measureBlock = impl.rememberedValue()
        // The remembered measure block is rebuilt only when the policy differs by equality;
        // content is captured in it but is not a rebuild trigger.
        if (policyChanged || measureBlock === ComposerSentinels.EMPTY) {
            measureBlock = SwitchCallbackPair(4, policy, content)
            impl.updateRememberedValue(measureBlock)
        }
        // dirty and 0xe passes on only modifier's slot, leaving measureBlock unknown so
        // ModifiedContainer checks its instance.
        ModifiedContainer(modifier, measureBlock as MeasureBlock, impl, dirty and 0xe)
    }
    val endRestartGroup = impl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = ScopedRestart(modifier, alignment, content, changed, 1)
    }
}

/**
 * Provides a PinnableItem to content through the local pinnable-container key; the item is
 * remembered per key and source, stores the current index, and follows its parent container so an
 * active pin moves along when the parent changes.
 */
fun ScopedProvider(
    key: Any?,
    index: Int,
    source: PinnableSource,
    content: ComposableLambdaHolder,
    composer: UiComposer,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-2079116560)
    // Four slots: key (bits 1-3), index (4-6), source (7-9) and content (10-12); each is checked
    // only when the caller left its bits at zero.
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(key)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (impl.changedInt(index)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (impl.changedInstance(source)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (impl.changedInstance(content)) 2048 else 1024
    }
    if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        // A new PinnableItem is made only when key or source changes; an index change alone just
        // updates indexState on the existing item. The non-short-circuit or keeps both changed()
        // calls consuming their slots.
        val inputsChanged = impl.changed(key) or impl.changed(source)
        var remembered = impl.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (inputsChanged || remembered === empty) {
            remembered = PinnableItem(key, source)
            impl.updateRememberedValue(remembered)
        }
        val item = remembered as PinnableItem
        val indexState = item.indexState
        val pinnedHandle = item.pinnedHandleState
        val parentState = item.parentState
        // The index is written on every pass, whether or not the item was recreated.
        indexState.setIntValue(index)
        val localKey = PinnableLocals.localPinnableContainer
        // The parent is the PinnableItem supplied by an enclosing provider, or null when there is
        // none.
        val parent = impl.consume(localKey) as PinnableItem?
        val snapshot = SnapshotSupport.currentSnapshot()
        // The read observer is saved so it can be put back afterwards; the reads inside try run
        // with the snapshot made non-observable, so they do not subscribe this scope to
        // parentState, pinCount or pinnedHandle.
        val observer = snapshot?.readObserver()
        val previous = SnapshotSupport.makeCurrentNonObservable(snapshot)
        try {
            // Move the pin over to the new parent container while this item is pinned
            if (parent !== parentState.value as PinnableItem?) {
                parentState.value = parent
                // Only a pinned item (pinCount above 0) moves its pin: the old handle is released,
                // the new parent pinned, and the handle updated, so each parent holds at most one
                // pin from this item. Example: pinCount 2 and a parent change from A to B releases
                // A once and pins B once.
                if (item.pinCount.getIntValue() > 0) {
                    val handle = pinnedHandle.value as PinnableItem?
                    handle?.release()
                    parent?.pin()
                    pinnedHandle.value = parent
                }
            }
        } finally {
            // finally restores the previous snapshot state even when release or pin throws.
            SnapshotSupport.restoreNonObservable(snapshot, previous, observer)
        }
        val itemChanged = impl.changed(item)
        var effect = impl.rememberedValue()
        if (itemChanged || effect === empty) {
            effect = SwitchCallback(20, item)
            impl.updateRememberedValue(effect)
        }
        // The disposable effect is keyed on item, so a recreated item disposes the old effect;
        // SwitchCallback is rebuilt under the same condition.
        NodeOps.disposableEffect(item, effect as Callback, impl)
        // ((dirty shr 6) and 0x70) moves content's slot from bits 10-12 to bits 4-6,
        // provideLocal's second slot; 8 sets the changed bit of its first slot, the provided
        // value.
        MaterialOps.provideLocal(localKey.provides(item), content, impl, ((dirty shr 6) and 0x70) or 8)
    }
    val endRestartGroup = impl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = ProviderRestart(key, index, source, content, changed)
    }
}

/**
 * Shows the nearby peers: an empty state with icon and explanatory text when peers is empty,
 * otherwise a lazy column whose items come from a remembered NearbyListItems built from peers and
 * the callbacks.
 */
@JvmName("peerCards")
fun NearbyListContent(
    peers: List<*>,
    scanning: Boolean,
    onSayHi: Callback,
    onWaveBack: Callback,
    onOpenLink: Callback,
    onOpenTrack: Callback,
    onOpenPeer: Callback,
    modifier: UiModifier,
    composer: UiComposer,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-991130692)
    // Slots: peers (1-3), scanning (4-6), onSayHi (7-9), onWaveBack (10-12), onOpenLink (13-15),
    // onOpenTrack (16-18), onOpenPeer (19-21), modifier (22-24); onSayHi's bits come only from the
    // caller, and 0xc00000 presets the modifier slot.
    val dirtyBase = (if (impl.changedInstance(peers)) 4 else 2) or changed or
        (if (impl.changedBoolean(scanning)) 32 else 16) or
        (if (impl.changedInstance(onWaveBack)) 2048 else 1024)
    val dirty = (if ((changed and 0x6000) == 0) dirtyBase or (if (impl.changedInstance(onOpenLink)) 16384 else 8192) else dirtyBase) or
        (if (impl.changedInstance(onOpenTrack)) 131072 else 65536) or
        (if (impl.changedInstance(onOpenPeer)) 1048576 else 524288) or
        0xc00000
    val restartModifier: UiModifier
    // 0x492493 keeps bit 0 and the low bit of all eight slots; 0x492492 means every slot reads as
    // same and nothing forces recomposition.
    if ((0x492493 and dirty) == 4793490 && impl.isSkipping()) {
        impl.skipToGroupEnd()
        restartModifier = modifier
    } else {
        // The two branches open replace groups with different keys, so switching between empty and
        // non-empty discards the other branch's slots.
        val empty = peers.isEmpty()
        val base = EmptyModifier.instance
        if (empty) {
            impl.startReplaceGroup(1126091001)
            val fill: FillElement = androidx.compose.foundation.layout.c.b
            val boxPolicy = BoxPolicies.boxPolicy(UiConstants.center, false)
            val boxHash = impl.compoundKeyHash
            val boxLocals = impl.currentCompositionLocalScope()
            val boxResolved = materializeInGroup(impl, fill)
            val factory = UiNodeOps.nodeFactory
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            // The factory and setters are fetched once and reused for both the box and its inner
            // column.
            val setMeasurePolicy = UiNodeOps.setMeasurePolicy
            ComposeNodes.updateProperty(impl, setMeasurePolicy, boxPolicy)
            val setLocals = UiNodeOps.setLocals
            ComposeNodes.updateProperty(impl, setLocals, boxLocals)
            val setKeyHash = UiNodeOps.setKeyHash
            if (impl.inserting || !CommonOps.areEqual(impl.rememberedValue(), boxHash)) {
                SharedHelpers.applyKeyHash(boxHash, impl, boxHash, setKeyHash)
            }
            val setModifier = UiNodeOps.setModifier
            ComposeNodes.updateProperty(impl, setModifier, boxResolved)
            val centerHorizontally = UiConstants.centerHorizontally
            val columnModifier = androidx.compose.foundation.layout.b.d(base, 32.0f)
            val columnPolicy = ColumnPolicies.columnPolicy(UiOps.top, centerHorizontally, impl, 48)
            val columnHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalScope()
            val columnResolved = materializeInGroup(impl, columnModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeNodes.updateProperty(impl, setMeasurePolicy, columnPolicy)
            ComposeNodes.updateProperty(impl, setLocals, columnLocals)
            if (impl.inserting || !CommonOps.areEqual(impl.rememberedValue(), columnHash)) {
                SharedHelpers.applyKeyHash(columnHash, impl, columnHash, setKeyHash)
            }
            ComposeNodes.updateProperty(impl, setModifier, columnResolved)
            // Build the sensors icon once and cache it
            var sensors = SnapshotSupport.sensorsIcon
            if (sensors == null) {
                val builder = VectorImageBuilder("Rounded.Sensors", false)
                val fillType = VectorDefaults.defaultFillType
                val brush = SolidBrush(ColorUtil.black)
                // Five closed subpaths, each begun by its own moveTo; reflective curves mirror the
                // preceding control point, so each depends on the command just before it.
                val path = VectorPathBuilder(0).apply {
                    moveTo(8.54f, 8.54f)
                    curveToRelative(0.35f, 0.35f, 0.37f, 0.88f, 0.1f, 1.29f)
                    curveTo(8.24f, 10.45f, 8.0f, 11.2f, 8.0f, 12.0f)
                    curveToRelative(0.0f, 0.8f, 0.24f, 1.55f, 0.64f, 2.17f)
                    curveToRelative(0.27f, 0.41f, 0.24f, 0.95f, -0.11f, 1.29f)
                    curveToRelative(-0.43f, 0.43f, -1.17f, 0.4f, -1.51f, -0.11f)
                    curveTo(6.38f, 14.4f, 6.0f, 13.24f, 6.0f, 12.0f)
                    curveToRelative(0.0f, -1.21f, 0.36f, -2.33f, 0.97f, -3.28f)
                    curveTo(7.33f, 8.18f, 8.08f, 8.08f, 8.54f, 8.54f)
                    close()
                    moveTo(15.46f, 15.46f)
                    curveToRelative(0.43f, 0.43f, 1.17f, 0.4f, 1.51f, -0.11f)
                    curveTo(17.62f, 14.4f, 18.0f, 13.24f, 18.0f, 12.0f)
                    curveToRelative(0.0f, -1.24f, -0.38f, -2.4f, -1.03f, -3.36f)
                    curveToRelative(-0.34f, -0.5f, -1.08f, -0.54f, -1.51f, -0.11f)
                    curveToRelative(-0.35f, 0.35f, -0.37f, 0.88f, -0.11f, 1.29f)
                    curveTo(15.76f, 10.45f, 16.0f, 11.2f, 16.0f, 12.0f)
                    curveToRelative(0.0f, 0.8f, -0.24f, 1.55f, -0.64f, 2.17f)
                    curveTo(15.09f, 14.58f, 15.12f, 15.12f, 15.46f, 15.46f)
                    close()
                    moveTo(12.0f, 10.0f)
                    curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    reflectiveCurveTo(13.1f, 10.0f, 12.0f, 10.0f)
                    close()
                    moveTo(18.32f, 18.32f)
                    curveToRelative(0.42f, 0.42f, 1.12f, 0.39f, 1.5f, -0.08f)
                    curveTo(21.18f, 16.53f, 22.0f, 14.36f, 22.0f, 12.0f)
                    reflectiveCurveToRelative(-0.82f, -4.53f, -2.18f, -6.24f)
                    curveToRelative(-0.37f, -0.47f, -1.07f, -0.5f, -1.5f, -0.08f)
                    curveToRelative(-0.36f, 0.36f, -0.4f, 0.92f, -0.08f, 1.32f)
                    curveToRelative(1.1f, 1.37f, 1.76f, 3.11f, 1.76f, 5.0f)
                    reflectiveCurveToRelative(-0.66f, 3.63f, -1.76f, 5.0f)
                    curveTo(17.92f, 17.39f, 17.96f, 17.96f, 18.32f, 18.32f)
                    close()
                    moveTo(5.68f, 5.68f)
                    curveToRelative(-0.42f, -0.42f, -1.12f, -0.39f, -1.5f, 0.08f)
                    curveTo(2.82f, 7.47f, 2.0f, 9.64f, 2.0f, 12.0f)
                    reflectiveCurveToRelative(0.82f, 4.53f, 2.18f, 6.24f)
                    curveToRelative(0.37f, 0.47f, 1.07f, 0.5f, 1.5f, 0.08f)
                    curveToRelative(0.36f, -0.36f, 0.4f, -0.92f, 0.08f, -1.32f)
                    curveTo(4.66f, 15.63f, 4.0f, 13.89f, 4.0f, 12.0f)
                    reflectiveCurveToRelative(0.66f, -3.63f, 1.76f, -5.0f)
                    curveTo(6.08f, 6.61f, 6.04f, 6.04f, 5.68f, 5.68f)
                    close()
                }
                VectorImageBuilder.addPath(builder, path.nodes, brush)
                sensors = builder.build()
                SnapshotSupport.sensorsIcon = sensors
            }
            // The icon uses the muted icon colour at 65% alpha.
            val iconTint = ColorUtil.withAlpha(0.65f, Palette.iconMuted)
            IconComposable.icon(sensors, null, androidx.compose.foundation.layout.c.g(base, 44.0f), iconTint, impl, 432, 0)
            ComposeNodes.spacer(impl, androidx.compose.foundation.layout.c.c(12.0f))
            // The title tells the user whether scanning is running: with scanning on and no peers
            // it reports an empty range, otherwise that scanning is paused.
            val title = if (scanning) "No one in BLE range yet" else "BLE scanning is paused"
            TextComposable.text(
                title, null, Palette.emptyTitleColor, TextUnits.sp(16), FontWeightSpec.heavy, null, 0L, 0L, 0, false, 0, 0, null,
                impl, 199680, 0, 131026
            )
            ComposeNodes.spacer(impl, androidx.compose.foundation.layout.c.c(6.0f))
            TextComposable.text(
                "Nearby statuses, links, and Now Playing cards appear here grouped by proximity band.", null,
                Palette.emptyBodyColor, TextUnits.sp(13), null, null, 0L, 0L, 0, false, 0, 0, null, impl, 3078, 0, 131058
            )
            // end(true) twice closes the column and then the box node, and end(false) closes the
            // empty branch's replace group. This path then closes the restart group itself and
            // returns, so the shared endRestartGroup at the bottom is not reached.
            impl.end(true)
            impl.end(true)
            impl.end(false)
            // Both outcomes return here; the restart block is attached only when a scope exists.
            val emptyScope = impl.endRestartGroup()
            if (emptyScope != null) {
                emptyScope.block = ContentRestart(
                    peers, scanning, onSayHi, onWaveBack, onOpenLink, onOpenTrack, onOpenPeer, base, changed, 0
                )
                return
            }
            return
        }
        // The non-empty branch opens and immediately closes its own replace group; that alone lets
        // the composer see a key different from the empty branch and drop the empty state's slots.
        impl.startReplaceGroup(1123416166)
        impl.end(false)
        val fill: FillElement = androidx.compose.foundation.layout.c.b
        val padding = Insets(16.0f, 12.0f, 16.0f, 12.0f)
        val spacing = SpacedArrangement(12.0f)
        // The items callback captures peers and the callbacks, so it is rebuilt when peers is a
        // different instance or any of these slots reads changed: onWaveBack 2048 (bits 10-12),
        // onOpenLink 16384 (13-15), onOpenTrack 131072 (16-18), onOpenPeer 1048576 (19-21).
        val inputsChanged = impl.changedInstance(peers) or ((dirty and 0x1c00) == 2048) or
            ((0xe000 and dirty) == 16384) or ((0x70000 and dirty) == 131072) or
            ((dirty and 0x380000) == 1048576)
        var items = impl.rememberedValue()
        if (inputsChanged || items === ComposerSentinels.EMPTY) {
            val listItems = NearbyListItems(peers, onSayHi, onWaveBack, onOpenLink, onOpenTrack, onOpenPeer)
            impl.updateRememberedValue(listItems)
            items = listItems
        }
        // The lazy column receives the remembered items callback together with the padding,
        // spacing and fill modifier built above.
        CommonOps.lazyColumn(24960, 234, spacing, null, impl, null, items as Callback, null, fill, padding, false)
        restartModifier = base
    }
    val endRestartGroup = impl.endRestartGroup()
    if (endRestartGroup == null) {
        return
    }
    endRestartGroup.block = ContentRestart(
        peers, scanning, onSayHi, onWaveBack, onOpenLink, onOpenTrack, onOpenPeer, restartModifier, changed, 1
    )
}

/**
 * Wraps materializeModifier in its own replace group with a fixed key, so the slots used by
 * composed modifier parts stay isolated and cannot shift the slots of the node code that calls it.
 */
@JvmName("withModifierGroup")
fun materializeInGroup(composer: UiComposer, modifier: UiModifier): UiModifier {
    val impl = composer as UiComposerImpl
    impl.startReplaceGroup(439770924)
    val result = materializeModifier(impl, modifier)
    impl.end(false)
    return result
}

/**
 * Finds the emoji metadata in an OpenType font's meta table and returns a FlatBuffers table
 * positioned on it. A duplicate of the buffer is used so the caller's position and byte order stay
 * unchanged. IOException is thrown when the table count is implausible, no meta table exists, or
 * the meta table has no matching entry.
 */
fun readMetadata(buffer: MappedByteBuffer): FlatTable {
    val copy = buffer.duplicate()
    copy.order(ByteOrder.BIG_ENDIAN)
    (copy as Buffer).position(copy.position() + 4)
    // After skipping the 4-byte sfnt version, the table count is read as an unsigned 16-bit value;
    // more than 100 tables is treated as a corrupt header.
    val tableCount = copy.short.toInt() and 0xffff
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    (copy as Buffer).position(copy.position() + 6)
    var index = 0
    var tableIndex = 0
    // Locate the 'meta' table in the font's table directory
    var metaOffset: Long
    // Each table record is 16 bytes: tag, checksum (skipped), offset and length (skipped). The
    // offset is read before the tag comparison, so on a match metaOffset already holds the meta
    // table's offset; running past the last record sets it to -1.
    while (true) {
        if (tableIndex >= tableCount) {
            metaOffset = -1L
            break
        }
        val tag = copy.int
        (copy as Buffer).position(copy.position() + 4)
        metaOffset = copy.int.toLong() and 0xffffffffL
        (copy as Buffer).position(copy.position() + 4)
        if (1835365473 == tag) {
            break
        }
        tableIndex++
    }
    if (metaOffset != -1L) {
        // Font offsets count from the start of the font, so the cursor moves by the distance from
        // its current position to metaOffset and then skips the 12 header bytes before the
        // data-map count; this holds only when the buffer's starting position is the font start.
        val skip = (metaOffset - copy.position()).toInt()
        (copy as Buffer).position(copy.position() + skip)
        (copy as Buffer).position(copy.position() + 12)
        val entryCount = copy.int.toLong() and 0xffffffffL
        // Find the emoji metadata entry ('Emji' or 'emji')
        while (index < entryCount) {
            // Each data map is 12 bytes: tag, offset relative to the meta table, and length, which
            // is read and ignored.
            val tag = copy.int
            val offset = copy.int.toLong() and 0xffffffffL
            copy.int
            if (1164798569 != tag && 1701669481 != tag) {
                index++
                continue
            }
            (copy as Buffer).position((offset + metaOffset).toInt())
            val table = FlatTable()
            // The FlatBuffers payload is little-endian, unlike the big-endian font structures, so
            // the order switches before reading it. Its first int is the offset to the root table;
            // the root's first int is a signed distance back to its vtable, whose first short is
            // the vtable size.
            copy.order(ByteOrder.LITTLE_ENDIAN)
            val rootOffset = copy.getInt(copy.position())
            val tableStart = copy.position() + rootOffset
            table.buffer = copy
            table.position = tableStart
            val vtableStart = tableStart - copy.getInt(tableStart)
            table.vtableStart = vtableStart
            table.vtableSize = table.buffer.getShort(vtableStart).toInt()
            return table
        }
    }
    throw IOException("Cannot read metadata.")
}

/**
 * Delivers focus events to listeners above a focus target: walks upward from the target through
 * its own modifier chain and then each ancestor layout node's chain from the tail, calling
 * onFocusEvent with each listener's focus state from focusStateOf. The walk stops at the next
 * focus target (bit 0x400, the bit focusStateOf also uses for targets); bit 0x1000 marks nodes
 * that are, or delegate to, listeners.
 */
fun invalidateFocusEvents(target: FocusTarget) {
    val start = target.self
    if (start.attached) {
        var layoutNode: LayoutTreeNode? = NodeOps.requireLayoutNode(target)
        var node: ModNode? = start
        while (layoutNode != null) {
            // aggregateKindSet on a chain's head covers every node in that chain, so a layout node
            // with neither bit is passed over without visiting its nodes.
            if (((layoutNode.nodes.head as ModNode).aggregateKindSet and 0x1400) != 0) {
                while (node != null) {
                    val kinds = node.kindSet
                    if ((kinds and 0x1400) != 0) {
                        // Stop at the next focus target above the start node
                        if (node !== start && (kinds and 0x400) != 0) {
                            return
                        }
                        // A listener node is notified directly; a delegating node is expanded: a
                        // single listener delegate becomes current and is visited via continue,
                        // while with two or more, current and every matching delegate go on a
                        // stack created lazily with room for 16. popOrNull then yields the next
                        // node, ending the inner walk once nothing is left.
                        if ((kinds and 0x1000) != 0) {
                            var current: ModNode? = node
                            var stack: GrowableVector? = null
                            while (current != null) {
                                if (current is FocusListener) {
                                    current.onFocusEvent(focusStateOf(current))
                                } else if ((current.kindSet and 0x1000) != 0 && current is DelegatingModNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x1000) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = GrowableVector(arrayOfNulls<ModNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.childNode
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = NodeOps.popOrNull(stack)
                            }
                        }
                    }
                    node = node.parentNode
                }
            }
            // After a chain is done, the walk moves to the parent layout node and restarts at its
            // tail, so nodes nearer the target are visited first; a parent without a chain, or no
            // parent at all, ends the walk.
            layoutNode = layoutNode.parent()
            if (layoutNode != null) {
                val chain = layoutNode.nodes
                if (chain != null) {
                    node = chain.tail as TailNode
                    continue
                }
            }
            node = null
        }
        return
    }
    // A detached target reports an illegal state instead of walking.
    Errors.illegalState("visitAncestors called on an unattached node")
}

/**
 * Resumes delegate with the task's outcome: an exceptional state becomes a FailureResult, anything
 * else its successful result. With undispatched set, delegate must be a DispatchedResumable, and
 * its inner continuation is resumed directly on this thread with the thread context elements of
 * its context installed for the call.
 */
fun resumeTask(task: CancellableTask, delegate: Resumable, undispatched: Boolean) {
    val state = CancellableTask.STATE.get(task)
    val exception = task.exceptionalResult(state)
    val result: Any? = if (exception != null) {
        FailureResult(exception)
    } else {
        task.successfulResult(state)
    }
    if (undispatched) {
        val dispatched = delegate as DispatchedResumable
        val continuation = dispatched.continuation
        val countOrElement = dispatched.countOrElement
        val context = continuation.context()
        val oldValue = CommonOps.updateThreadContext(context, countOrElement)
        // When updateThreadContext reports no thread elements there is nothing to restore and no
        // completion is tracked; otherwise the undispatched completion may take over restoring.
        val completion = if (oldValue !== CommonOps.noThreadElements) {
            MiscSupport.updateUndispatchedCompletion(continuation, context, oldValue)
        } else {
            null
        }
        try {
            continuation.resumeWith(result)
        } catch (e: Throwable) {
            // On failure the context is restored here unless a completion exists and its
            // clearThreadContext returns false, then the exception is rethrown unchanged.
            if (completion == null || completion.clearThreadContext()) {
                CommonOps.restoreThreadContext(context, oldValue)
            }
            throw e
        }
        // On success the same rule applies: the context is restored here only when there is no
        // completion or clearThreadContext returns true.
        if (completion != null && !completion.clearThreadContext()) {
            return
        }
        CommonOps.restoreThreadContext(context, oldValue)
        return
    }
    delegate.resumeWith(result)
}

/**
 * Records the stylus handwriting preference on the EditorInfo twice: through the platform setter
 * when the running system has it, and always as a boolean in extras under the compat key, so
 * readers of either form see the value.
 */
fun setStylusHandwritingEnabled(info: EditorInfo, enabled: Boolean) {
    val compatFlag = EditorCompat.flag
    val sdk = Build.VERSION.SDK_INT
    if (sdk < 35) {
        // Preview builds of API 35 report SDK 34 with a later codename
        if (sdk >= 34) {
            val codename = Build.VERSION.CODENAME
            // Release builds report REL and are never treated as previews. A preview codename is
            // compared upper-cased, so any codename sorting at or after VANILLAICECREAM qualifies.
            // Example: VanillaIceCream compares equal and gets the platform call.
            if ("REL" != codename) {
                val current = codename.uppercase(Locale.ROOT)
                val target = "VanillaIceCream".uppercase(Locale.ROOT)
                if (current.compareTo(target) >= 0) {
                    EditorInfoApi35.setStylusHandwritingEnabled(info, enabled)
                }
            }
        }
    } else {
        EditorInfoApi35.setStylusHandwritingEnabled(info, enabled)
    }
    // extras can be null on a new EditorInfo; a Bundle is created only in that case, so existing
    // extras are kept.
    if (info.extras == null) {
        info.extras = Bundle()
    }
    info.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
}

/**
 * Builds a short identity tag: the simple class name, or the full binary name for anonymous
 * classes whose simple name is empty, then @ and the identity hash in hex padded to at least seven
 * digits. Example: a hash of 0xabc gives 0000abc.
 */
fun simpleIdentityString(value: Any): String {
    return (if (value.javaClass.isAnonymousClass) value.javaClass.name else value.javaClass.simpleName) + "@" +
        String.format("%07x", System.identityHashCode(value))
}

/**
 * Reports the whole text of value to the input method: startOffset 0 with partialStartOffset -1
 * marks a full rather than partial update, and the selection comes from the range's start and end.
 */
fun toExtractedText(value: TextValue): ExtractedText {
    val text = ExtractedText()
    val content = value.annotated.text
    text.text = content
    text.startOffset = 0
    text.partialEndOffset = content.length
    text.partialStartOffset = -1
    val selection = value.selection
    text.selectionStart = TextRanges.start(selection)
    text.selectionEnd = TextRanges.end(selection)
    // A newline found gives 1 xor 1 = 0, none found gives 0 xor 1 = 1, so flag 1 is set only for
    // text without a line break.
    val current = value.annotated.text
    // Single-line flag when the text has no line break
    text.flags = (if (StringOps.indexOf(current, '\n', 0, 2) >= 0) 1 else 0) xor 1
    return text
}

// Float bits in the high word, flag in the low word
fun packFloatAndFlag(value: Float, flag: Boolean): Long {
    // The float's raw IEEE bits fill the upper 32 bits and the flag sits in the low bit. Example:
    // 1.0f with flag true gives 0x3F80000000000001.
    return ((if (flag) 1L else 0L) and 0xffffffffL) or (value.toBits().toLong() shl 32)
}

/**
 * Suspends, reading main-pass pointer events, until an event whose type matches mask 0x42 has
 * every change unconsumed and newly pressed (pressed now, not before); returns that event's first
 * change. All other events are ignored and the wait continues.
 */
suspend fun awaitAllDown(scope: PointerHandlerScope): Any? {
    while (true) {
        val event = scope.awaitEvent(PointerPass.Main) as PointerEventData
        val type = event.type
        val changes = event.changes
        if ((type and 0x42) != 0) {
            var allDown = true
            val size = changes.size
            for (index in 0 until size) {
                val change = changes[index] as PointerChangeData
                if (change.isConsumed() || change.previousPressed || !change.pressed) {
                    allDown = false
                    break
                }
            }
            if (allDown) {
                return changes[0]
            }
        }
    }
}

/**
 * Returns once no pointer in the latest event is pressed. The event already current is checked
 * first, so there is no suspension if everything is up; otherwise final-pass events are awaited.
 * An empty change list counts as all up.
 */
suspend fun waitForAllUp(scope: PointerHandlerScope) {
    var changes = scope.owner.currentEvent.changes
    while (true) {
        var anyPressed = false
        val size = changes.size
        for (index in 0 until size) {
            if ((changes[index] as PointerChangeData).pressed) {
                anyPressed = true
                break
            }
        }
        if (!anyPressed) {
            return
        }
        changes = (scope.awaitEvent(PointerPass.Final) as PointerEventData).changes
    }
}

/**
 * Runs block inside scope with the continuation's context; if it suspends the marker is passed up,
 * otherwise the block's value is dropped and Unit returned.
 */
fun runBlockInScope(scope: SuspendingScope, block: MeasureBlock, continuation: Resumable): Any? {
    val context = continuation.context()
    val result = scope.runSuspending(ContextBlock(context, block, null), continuation)
    if (result === SuspendState.COROUTINE_SUSPENDED) {
        return result
    }
    return Unit
}

// Returns the index of the value, or the inverted insertion point
fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
    // Searches the first size elements, which must be sorted ascending; ushr on the sum gives the
    // midpoint without signed overflow, and with duplicates any equal index may be returned.
    // Example: [1, 3, 5] searching 4 ends with low 2 and returns inv(2) = -3, which inv() turns
    // back into insertion point 2.
    var high = size - 1
    var low = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (midValue < value) {
            low = mid + 1
            continue
        }
        if (midValue <= value) {
            return mid
        }
        high = mid - 1
    }
    return low.inv()
}

/**
 * Same search over longs; a miss returns the inverted insertion point, so callers test for a hit
 * with index >= 0 and recover the position with inv().
 */
fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
    var high = size - 1
    var low = 0
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (midValue < value) {
            low = mid + 1
            continue
        }
        if (midValue <= value) {
            return mid
        }
        high = mid - 1
    }
    return low.inv()
}

/**
 * Valid element indices run from 0 to size - 1; an index equal to size fails.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(SharedHelpers.concat("index: ", index, ", size: ", size))
    }
}

/**
 * Position indices may equal size, the slot after the last element. Example: size 3 accepts 0
 * through 3.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(SharedHelpers.concat("index: ", index, ", size: ", size))
    }
}

/**
 * Radix must lie in 2..36; the message shows that range as an IntSpan.
 */
fun checkRadix(radix: Int) {
    if (2 > radix || radix >= 37) {
        throw IllegalArgumentException(
            SharedHelpers.builder("radix ", radix, " was not in valid range ").append(IntSpan(2, 36, 1)).toString()
        )
    }
}

/**
 * Bounds come before order: a negative fromIndex or a toIndex beyond size throws
 * IndexOutOfBoundsException, then fromIndex > toIndex goes to Errors.illegalArgument. Example: 3
 * and 2 with size 5 pass the bounds check and fail the order check; equal indices give an empty
 * range and pass.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex <= toIndex) {
        return
    }
    Errors.illegalArgument(SharedHelpers.concat("fromIndex: ", fromIndex, " > toIndex: ", toIndex))
}

/**
 * then appends the callback element after the existing modifier, so it comes last in the chain.
 */
fun withCallback(modifier: UiModifier, callback: NodeCallback): UiModifier {
    return modifier.then(CallbackElement(callback))
}

// Dot product of a row of one 4x4 matrix with a column of another
fun dotRowColumn(left: FloatArray, row: Int, right: FloatArray, column: Int): Float {
    // Both matrices are flat arrays of 16 in row-major order: the row starts at row*4 in left, and
    // the column's entries sit at column, 4+column, 8+column and 12+column in right. Example: row
    // 1, column 2 multiplies left[4..7] by right[2], right[6], right[10] and right[14].
    val offset = row * 4
    val first = left[offset] * right[column]
    val second = left[offset + 1] * right[4 + column] + first
    val third = left[offset + 2] * right[8 + column] + second
    return left[offset + 3] * right[12 + column] + third
}

/**
 * Paints paragraphs top to bottom by translating the canvas down by each paragraph's height after
 * painting it; the translations are not undone here, so the canvas ends offset by the total
 * height.
 */
fun paintParagraphs(
    data: MultiParagraphData,
    canvas: DrawCanvas,
    brush: BrushValue,
    alpha: Float,
    shadow: ShadowValue,
    decoration: TextDecorationValue,
    drawStyle: DrawStyleValue
) {
    val infos = data.paragraphInfos
    val size = infos.size
    for (index in 0 until size) {
        val info = infos[index] as ParagraphEntry
        info.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
        canvas.translate(0.0f, info.paragraph.height())
    }
}

/**
 * Finds the state a listener reports: first the listener's own node and its focus-target
 * delegates, then the focus targets below it, returning the first FocusTarget whose state ordinal
 * is 0, 1 or 2, and Inactive when none has one.
 */
fun focusStateOf(listener: FocusListener): FocusStateKind? {
    val node = listener as ModNode
    var current: ModNode? = node.self
    var stack: GrowableVector? = null
    while (current != null) {
        var count = 0
        if (current is FocusTarget) {
            val state = current.focusState()
            val ordinal = state.ordinal
            if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                return state
            }
        } else if ((current.kindSet and 0x400) != 0 && current is DelegatingModNode) {
            var delegate = current.delegate
            while (delegate != null) {
                if ((delegate.kindSet and 0x400) != 0) {
                    if (++count == 1) {
                        current = delegate
                    } else {
                        if (stack == null) {
                            stack = GrowableVector(arrayOfNulls<ModNode>(16))
                        }
                        if (current != null) {
                            stack.add(current)
                            current = null
                        }
                        stack.add(delegate)
                    }
                }
                delegate = delegate.childNode
            }
            if (count == 1) {
                continue
            }
        }
        current = NodeOps.popOrNull(stack)
    }
    // No decisive state on this node: search the focus targets below it
    val root = node.self
    // The downward search takes from the end of the queue, so it is depth-first; the root's first
    // child node is pushed if there is one, otherwise the children from addChildrenOf.
    if (root.attached) {
        val queue = GrowableVector(arrayOfNulls<ModNode>(16))
        val child = root.childNode
        if (child == null) {
            NodeOps.addChildrenOf(queue, root)
        } else {
            queue.add(child)
        }
        while (queue.isNotEmpty()) {
            var branch: ModNode? = queue.removeAt(queue.size - 1) as ModNode
            // A branch whose aggregateKindSet lacks the target bit has no focus target in its
            // chain, so its children are queued instead.
            if ((branch!!.aggregateKindSet and 0x400) == 0) {
                NodeOps.addChildrenOf(queue, branch)
                continue
            }
            // Along a branch's chain only the first node with the target bit is examined, with its
            // delegates; break then leaves that chain, so targets deeper under it are not visited.
            while (branch != null) {
                if ((branch.kindSet and 0x400) != 0) {
                    var inner: ModNode? = branch
                    var innerStack: GrowableVector? = null
                    while (inner != null) {
                        if (inner is FocusTarget) {
                            val state = inner.focusState()
                            val ordinal = state.ordinal
                            if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                return state
                            }
                        } else if ((inner.kindSet and 0x400) != 0 && inner is DelegatingModNode) {
                            var delegate = inner.delegate
                            var innerCount = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    if (++innerCount == 1) {
                                        inner = delegate
                                    } else {
                                        if (innerStack == null) {
                                            innerStack = GrowableVector(arrayOfNulls<ModNode>(16))
                                        }
                                        if (inner != null) {
                                            innerStack.add(inner)
                                            inner = null
                                        }
                                        innerStack.add(delegate)
                                    }
                                }
                                delegate = delegate.childNode
                            }
                            if (innerCount == 1) {
                                continue
                            }
                        }
                        inner = NodeOps.popOrNull(innerStack)
                    }
                    break
                }
                branch = branch.childNode
            }
        }
        return FocusStateKind.Inactive
    }
    // A detached node reports an illegal state; null is returned only if that call returns.
    Errors.illegalState("visitChildren called on an unattached node")
    return null
}

/**
 * Routes an uncaught coroutine exception: the handler is looked up by key in context, and if that
 * lookup itself throws something other than the original exception, a RuntimeException wrapping
 * the lookup failure, with the original added as suppressed, goes to handleUncaught.
 */
fun handleCoroutineException(context: TaskContext, exception: Throwable) {
    var error = exception
    val handler = try {
        context.get(UiConstants.exceptionHandlerKey) as ExceptionHandler?
    } catch (e: Throwable) {
        if (error !== e) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", e)
            UiOps.addSuppressed(wrapped, error)
            error = wrapped
        }
        ComposeUtils.handleUncaught(context, error)
        return
    }
    if (handler != null) {
        handler.handleException(context, error)
        return
    }
    ComposeUtils.handleUncaught(context, error)
}

/**
 * Looks up key in a set sorted by hash: binary search lands on some index with the hash, then
 * neighbours with the same hash are scanned forward and backward for an equal key. A miss returns
 * the inverted position just past the run of equal hashes.
 */
fun indexOfKey(set: HashedArray, key: Any?, hash: Int): Int {
    val size = set.size
    if (size == 0) {
        return -1
    }
    val index = try {
        binarySearchInts(set.hashes, size, hash)
    } catch (e: IndexOutOfBoundsException) {
        throw ConcurrentModificationException()
    }
    if (index < 0 || CommonOps.areEqual(key, set.entries[index])) {
        return index
    }
    // Scan both ways through the entries that share this hash
    var end = index + 1
    while (end < size && set.hashes[end] == hash) {
        if (CommonOps.areEqual(key, set.entries[end])) {
            return end
        }
        end++
    }
    var back = index - 1
    while (back >= 0 && set.hashes[back] == hash) {
        if (CommonOps.areEqual(key, set.entries[back])) {
            return back
        }
        back--
    }
    // Example: hashes [5, 7, 7, 7, 9] with an absent hash-7 key: if the search lands on 2, the
    // forward scan stops with end 4, the backward scan checks 1, and the result is inv(4) = -5.
    return end.inv()
}

fun invalidateNode(node: LayoutAwareNode) {
    NodeOps.requireLayoutNode(node).invalidate()
}

/**
 * Character.isWhitespace excludes non-breaking spaces such as U+00A0, which isSpaceChar accepts,
 * so either test passing counts.
 */
fun isWhitespaceChar(c: Char): Boolean {
    return Character.isWhitespace(c) || Character.isSpaceChar(c)
}

/**
 * Returns modifier unchanged, without opening a group, when no element needs composition;
 * otherwise folds every element outside-in from the empty modifier through ComposedMaterializer
 * inside a group, so composed elements are replaced by what they produce.
 */
fun materializeModifier(composer: UiComposer, modifier: UiModifier): UiModifier {
    if (modifier.all(ModifierPredicates.notComposed)) {
        return modifier
    }
    (composer as UiComposerImpl).start(1219399079, null, 0, null)
    val materializer = ComposedMaterializer(4, composer)
    val result = modifier.foldIn(EmptyModifier.instance, materializer) as UiModifier
    composer.end(false)
    return result
}
