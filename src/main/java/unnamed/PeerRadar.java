/*
 * Composable body that draws a radar of nearby peers inside a box sized by the incoming
 * constraints. It paints rings with a remembered painter and overlays three distance labels at
 * fixed fractions of the radius. It then emits a clickable circular centre node showing the
 * profile icon and a YOU or PAUSED badge. Finally it places a bubble for each peer at an animated
 * distance and a hash-derived angle. Painters, callbacks and offset lambdas are cached in the
 * composer's remembered slots and rebuilt only when their inputs change, so the slots are read in
 * the same order on every composition.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class PeerRadar implements TripleCallback {
    /**
     * Converts dp back to pixels for all radar geometry. The box scope's own density is used only
     * to turn the constraints into dp.
     */
    public final ScreenDensity $density;
    /**
     * One of the three inputs of the ring painter. A change in any of them rebuilds the painter.
     */
    public final boolean $highlightLeaving;
    public final ValueState $leftOpacity;
    public final ValueState $rightOpacity;
    /**
     * Base colour of the centre node's glow and, when isSelf is set, of its border and badge text.
     */
    public final long $outerColor;
    /**
     * Selects the stronger glow, the coloured border and the YOU badge instead of PAUSED.
     */
    public final boolean $isSelf;
    public final Action $onClick;
    /**
     * Peers to place around the centre. Each element is cast to PeerRecord.
     */
    public final List $peers;
    /**
     * May be null, in which case the centre node shows a fallback icon.
     */
    public final BeaconProfile $profile;
    /**
     * Receives the tapped PeerRecord through a bound callback built per peer.
     */
    public final Consumer $onPeerTap;

    public PeerRadar(ScreenDensity density, boolean highlightLeaving, AnimationState leftOpacity, AnimationState rightOpacity, long outerColor, boolean isSelf, Action onClick, List peers, BeaconProfile profile, Consumer onPeerTap) {
        this.$density = density;
        this.$highlightLeaving = highlightLeaving;
        this.$leftOpacity = leftOpacity;
        this.$rightOpacity = rightOpacity;
        this.$outerColor = outerColor;
        this.$isSelf = isSelf;
        this.$onClick = onClick;
        this.$peers = peers;
        this.$profile = profile;
        this.$onPeerTap = onPeerTap;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ConstraintsScope boxScope = (ConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        boxScope.getClass();
        long constraints = boxScope.constraints;
        ScreenDensity density = boxScope.density;
        // When bits 1 and 2 of changed do not yet record the scope's state, the composer is asked:
        // 4 is recorded if the scope changed and 2 if it did not.
        int dirty = (changed & 6) == 0 ? changed | (((ComposerImpl) composer).changed(boxScope) ? 4 : 2) : changed;
        // When the masked flags equal 18 and the composer allows skipping, nothing relevant
        // changed, so the whole body is skipped.
        if ((dirty & 19) == 18 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // An unbounded constraint yields infinite width or height. Because the radius takes
            // the smaller side, one infinite side still gives a finite radius.
            float maxWidthDp = ConstraintsOps.hasBoundedWidth(constraints) ? density.toDp(ConstraintsOps.getMaxWidth(constraints)) : Float.POSITIVE_INFINITY;
            ScreenDensity density2 = this.$density;
            // Width makes a round trip: the box density turns pixels into dp and the captured
            // density turns them back. The two densities must match for width to equal the
            // constraint.
            float width = density2.toPx(maxWidthDp);
            float height = density2.toPx(ConstraintsOps.hasBoundedHeight(constraints) ? density.toDp(ConstraintsOps.getMaxHeight(constraints)) : Float.POSITIVE_INFINITY);
            // For a 1000 by 800 pixel area, the radius is 800 × 0.44 = 352 and the centre is (500,
            // 400).
            float radius = Math.min(width, height) * 0.44f;
            float centerX = width / 2.0f;
            float centerY = height / 2.0f;
            FillElement fillElement = androidx.compose.foundation.layout.c.b;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            boolean highlightLeaving = this.$highlightLeaving;
            boolean changedHighlight = composerImpl.changed(highlightLeaving);
            ValueState leftOpacity = this.$leftOpacity;
            boolean changedLeft = changedHighlight | composerImpl.changed(leftOpacity);
            ValueState rightOpacity = this.$rightOpacity;
            boolean changedRight = changedLeft | composerImpl.changed(rightOpacity);
            Object ringsPainter = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // The painter is rebuilt when any of its three inputs changed, or on first composition
            // when the slot still holds the empty marker.
            if (changedRight || ringsPainter == empty) {
                ringsPainter = new RadarRingsPainter(highlightLeaving, leftOpacity, rightOpacity);
                composerImpl.updateRememberedValue(ringsPainter);
            }
            IoUtils.canvas(fillElement, (Consumer) ringsPainter, composerImpl, 6);
            // Each ring pairs a fraction of the radius with its label, listed from the innermost
            // ring outward.
            List<ValuePair> rings = Channels.listOf(new ValuePair(Float.valueOf(0.42f), "RIGHT HERE"), new ValuePair(Float.valueOf(0.68f), "SAME ROOM"), new ValuePair(Float.valueOf(0.95f), "NEARBY"));
            // The label loop runs inside its own group, closed by end(false) after the last label,
            // so its slots stay separate from the nodes emitted after it.
            composerImpl.startReplaceGroup(876937088);
            Iterator it = rings.iterator();
            BaseModifier modifier;
            while (true) {
                boolean hasNext = it.hasNext();
                // modifier is assigned inside the loop so the empty base modifier is also
                // available after the loop ends.
                modifier = BaseModifier.INSTANCE;
                if (!hasNext) {
                    break;
                }
                ValuePair ring = (ValuePair) it.next();
                float fraction = ((Number) ring.first).floatValue();
                String label = (String) ring.second;
                // Labels are lifted above the centre by fraction × radius, rounded. With a radius
                // of 352, the middle label sits at −round(0.68 × 352) = −239.
                int offsetY = -IoUtils.roundToInt(fraction * radius);
                long labelColor = ColorValue.withAlpha(0.85f, Palette.labelText);
                long fontSize = MathUtil.intSp(9);
                TextWeight weight = TextWeight.labelWeight;
                long letterSpacing = MathUtil.doubleSp(0.8d);
                // The offset lambda depends only on offsetY, so a resize that leaves the rounded
                // offset unchanged keeps the cached lambda.
                boolean changedOffset = composerImpl.changed(offsetY);
                Object offsetLambda = composerImpl.rememberedValue();
                if (changedOffset || offsetLambda == empty) {
                    offsetLambda = new RingLabelOffset(offsetY);
                    composerImpl.updateRememberedValue(offsetLambda);
                }
                TextComposable.text(label, androidx.compose.foundation.layout.b.e(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.b.b(modifier, (Consumer) offsetLambda), ColorValue.withAlpha(0.72f, Palette.labelBackground), Shapes.roundedCorner(4.0f)), 5.0f, 1.0f), labelColor, fontSize, weight, null, letterSpacing, 0L, 0, false, 0, 0, null, composerImpl, 12782592, 0, 130896);
            }
            composerImpl.end(false);
            UiModifier sizedModifier = androidx.compose.foundation.layout.c.g(modifier, 62.0f);
            CornerShape shape = Shapes.circle;
            UiModifier clippedModifier = ComparableUtils.clip(sizedModifier, shape);
            boolean isSelf = this.$isSelf;
            // The self node glows with 35% of outerColor's alpha and any other node with 14%. The
            // gradient runs out to the palette's end colour.
            float glowAlpha = isSelf ? 0.35f : 0.14f;
            long outerColor = this.$outerColor;
            List glowColors = Channels.listOf(new ColorValue(ColorValue.withAlpha(glowAlpha, outerColor)), new ColorValue(Palette.gradientEnd));
            // The border is 2 wide and takes outerColor only for the self node. Other nodes use
            // the palette's idle border colour.
            UiModifier borderedModifier = Channels.border(androidx.compose.foundation.a.a(clippedModifier, new RadialGradientBrush(glowColors, 9205357640488583168L, Float.POSITIVE_INFINITY)), 2.0f, isSelf ? outerColor : Palette.idleBorder, shape);
            Action onClick = this.$onClick;
            boolean changedClick = composerImpl.changed(onClick);
            Object clickHandler = composerImpl.rememberedValue();
            // The click wrapper is rebuilt only when onClick changes, so recompositions with the
            // same handler reuse it.
            if (changedClick || clickHandler == empty) {
                clickHandler = new CallbackWrapper(onClick, 7);
                composerImpl.updateRememberedValue(clickHandler);
            }
            UiModifier clickableModifier = androidx.compose.foundation.a.f(borderedModifier, false, null, (Action) clickHandler, 7);
            LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(BuildConfig.centerAlignment, false);
            // The key hash and composition locals are read before the node starts, so they
            // describe the position at which the node is emitted.
            int keyHash = composerImpl.compoundKeyHash;
            LocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            UiModifier boxModifier = ComposeSupport.materialize(composerImpl, clickableModifier);
            NodeFactories.INSTANCE.getClass();
            NodeConstructor nodeConstructor = NodeSetters.constructor;
            // The node is emitted by hand in a fixed order. It is created when inserting and
            // reused otherwise. Then its measure policy, locals, key hash and modifier are set.
            // The key hash is reapplied only when inserting or when the remembered hash differs.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(composerImpl, setLocalMap, localMap);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composerImpl.inserting || !Strings.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                ComposeInternals.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composerImpl, setModifier, boxModifier);
            HorizontalAlignment columnAlignment = BuildConfig.columnAlignment;
            // A centred column nested in the box stacks the icon above the badge, using the same
            // emit sequence as the box.
            ColumnLayoutPolicy columnPolicy = ColumnPolicies.columnPolicy(ComparableUtils.centerArrangement, columnAlignment, composerImpl, 48);
            int columnKeyHash = composerImpl.compoundKeyHash;
            LocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            UiModifier columnModifier = ComposeSupport.materialize(composerImpl, modifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, columnLocalMap);
            if (composerImpl.inserting || !Strings.areEqual(composerImpl.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                ComposeInternals.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            NodeUpdater.set(composerImpl, setModifier, columnModifier);
            BeaconProfile beaconProfile = this.$profile;
            // A null profile falls back to a lightning icon.
            TextComposable.text(beaconProfile != null ? beaconProfile.icon : "⚡", null, 0L, MathUtil.intSp(20), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
            TextComposable.text(isSelf ? "YOU" : "PAUSED", null, isSelf ? outerColor : Palette.labelText, MathUtil.intSp(8), TextWeight.badgeWeight, null, MathUtil.doubleSp(0.8d), 0L, 0, false, 0, 0, null, composerImpl, 12782592, 0, 130898);
            // The first end(true) closes the column node and the second closes the box, matching
            // the two startReusableNode calls.
            composerImpl.end(true);
            composerImpl.end(true);
            // Pixel size of a peer bubble, used to centre each bubble on its computed point.
            float nodeWidth = density2.toPx(92.0f);
            float nodeHeight = density2.toPx(84.0f);
            Iterator peerIterator = this.$peers.iterator();
            int index = 0;
            while (peerIterator.hasNext()) {
                Object next = peerIterator.next();
                int nextIndex = index + 1;
                // index counts peers. A negative value means the int counter wrapped, which is
                // reported as an index overflow.
                if (index < 0) {
                    Channels.throwIndexOverflow();
                    throw null;
                }
                PeerRecord peerRecord = (PeerRecord) next;
                // The target fraction runs from 0.34 at distances up to 0.2 to 0.90 at 18 or more.
                // A distance of 2 gives ln 2.8 / ln 18.8 ≈ 0.351, so 0.351 × 0.56 + 0.34 ≈ 0.537.
                // The fraction animates with a spring whose label is keyed by the peer id.
                double distance = peerRecord.distance;
                String peerId = peerRecord.id;
                // Map distance onto a log scale so near peers sit close to the centre
                ValueState radiusFraction = FloatAnimations.animateFloat(MathUtil.clamp((float) ((Math.log(MathUtil.clampDouble(distance, 0.2d, 18.0d) + 0.8d) - Math.log(1.0d)) / (Math.log(18.8d) - Math.log(1.0d))), 0.0f, 1.0f) * 0.56f + 0.34f, PermissionChecker.spring(200.0f, null, 4), "peerRadius_" + peerId, composerImpl, 20);
                peerId.getClass();
                int length = peerId.length();
                // FNV-1a hash of the peer id gives each peer a stable angle
                long hash = 2166136261L;
                for (int i = 0; i < length; i++) {
                    hash = (hash ^ peerId.charAt(i)) * 16777619L & 0xffffffffL;
                }
                // The hash selects one of 360 buckets. The bucket is scaled by 2.399963… and
                // wrapped into one turn, and index × 0.08 separates peers whose buckets collide.
                // For bucket 10 and index 0, the angle is 23.9996 mod 2π ≈ 5.150 radians.
                double angle = index * 0.08d + hash % 360L * 2.399963229728653d % 6.283185307179586d;
                float peerRadius = ((Number) radiusFraction.getValue()).floatValue() * radius;
                double cos = Math.cos(angle);
                double peerRadiusValue = peerRadius;
                // Subtracting half the bubble size puts the bubble's centre, rather than its
                // top-left corner, on the computed point.
                float peerX = centerX + (float) (cos * peerRadiusValue) - nodeWidth / 2.0f;
                float peerY = centerY + (float) (Math.sin(angle) * peerRadiusValue) - nodeHeight / 2.0f;
                Consumer onPeerTap = this.$onPeerTap;
                // The tap handler is rebuilt when the callback changes or when the peer is a
                // different record instance.
                boolean changedTap = composerImpl.changed(onPeerTap) | composerImpl.changedInstance(peerRecord);
                Object tapHandler = composerImpl.rememberedValue();
                if (changedTap || tapHandler == empty) {
                    tapHandler = new BoundCallback(1, onPeerTap, peerRecord);
                    composerImpl.updateRememberedValue(tapHandler);
                }
                Action onTap = (Action) tapHandler;
                BoxAlignment peerAlignment = BuildConfig.peerAlignment;
                UiModifier alignedModifier = androidx.compose.foundation.layout.a.a.a(modifier, peerAlignment);
                // The position lambda depends on the exact float coordinates, so each animation
                // frame that moves the radius rebuilds it.
                boolean changedPosition = composerImpl.changed(peerX) | composerImpl.changed(peerY);
                Object positionLambda = composerImpl.rememberedValue();
                if (changedPosition || positionLambda == empty) {
                    positionLambda = new PeerOffset(peerX, peerY);
                    composerImpl.updateRememberedValue(positionLambda);
                }
                PeerBubble.render(peerRecord, onTap, androidx.compose.foundation.layout.b.b(alignedModifier, (Consumer) positionLambda), composerImpl, 0);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
