/*
 * Builds the room card editor screen as one vertically scrolling column. It holds a header row,
 * beacon mode chips with a hint, emoji and accent colour pickers, name and context fields, and
 * expiry chips. Below those come title and subtitle fields, a shared-card section, a now-playing
 * section and a save button. Each editable value lives in a ValueState passed to the constructor,
 * and most controls write back through handler objects kept in the composer's slots. Layout nodes
 * are opened with startReusableNode, configured, then closed with endNode in strict nesting order.
 * The save button's handler bundles every state, the profile, the callback sink and onSave.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

/**
 * Fields are all final and fixed for the life of the object, while the values inside each
 * ValueState change; render reads those values fresh on every pass, so the same instance can be
 * rendered repeatedly.
 */
public final class BeaconCardScreen implements ScreenRenderer {
    /**
     * Handed, along with every state, to the ComposeCallbacks built for the save button; a
     * different callbacks instance forces that handler to be rebuilt.
     */
    public final EventCallback callbacks;
    /**
     * String shown in the context field; it is also given to every mode chip handler and to the
     * context field's label content, and a new instance invalidates the chip handlers.
     */
    public final ValueState contextState;
    public final ValueState broadcastState;
    /**
     * When false the title field is flagged as an error and shows TITLE_SUPPORTING, and the save
     * button is disabled whatever the name holds.
     */
    public final boolean enabled;
    /**
     * String shown in the email field inside the shared card section, bound through a
     * StateWriteHandler.
     */
    public final ValueState emailState;
    /**
     * Without access the now-playing status line asks for Notification Access, and when the
     * auto-detect state is also true an extra button calls onRequestNotificationAccess.
     */
    public final boolean hasNotificationAccess;
    /**
     * Passed into the save button's handler; a new instance makes the remembered handler be
     * rebuilt on the next pass.
     */
    public final Action onSave;
    /**
     * May be null; non-null picks the positive text colour, and with access granted its title plus
     * artist or album form the status line.
     */
    public final NowPlaying nowPlaying;
    /**
     * Holds an emoji string: each emoji box is marked selected when its string equals this value,
     * and each emoji's ItemHandler receives it; the mode chip handlers also receive it.
     */
    public final ValueState modeState;
    /**
     * String shown in the name field; a null or empty value disables the save button.
     */
    public final ValueState nameState;
    /**
     * Accent colour string: matched with sameText against each colour choice to mark a swatch, and
     * parsed to tint the background and border of the selected emoji.
     */
    public final ValueState optionsState;
    /**
     * Given to the header icon content and to the save handler, and included in the save handler's
     * change check.
     */
    public final SelfProfile selfProfile;
    /**
     * String shown in the phone field of the shared card section.
     */
    public final ValueState phoneState;
    /**
     * Holds the current BeaconMode: it marks the selected chip, chooses which hint appears under
     * the chips and is given to the save button's content.
     */
    public final ValueState selectedMode;
    /**
     * Passed straight to the header icon button without being remembered, so whatever instance the
     * caller supplies is used on each pass.
     */
    public final Action onHeaderAction;
    /**
     * String shown in the first field of the shared card section.
     */
    public final ValueState sharedState;
    /**
     * String edited by the subtitle field, which exists in the tree only while the title is
     * non-empty.
     */
    public final ValueState subtitleState;
    /**
     * Boolean read by the control in the now-playing row; true together with missing access adds
     * the access request button.
     */
    public final ValueState switchState;
    /**
     * String edited by the title field; its emptiness also decides whether the subtitle field is
     * shown.
     */
    public final ValueState titleState;
    /**
     * Click action of the access request button, which appears only when the auto-detect state is
     * true and access is missing.
     */
    public final Action onRequestNotificationAccess;
    /**
     * Numeric value compared with 2, 4 and 0 to mark the three expiry chips; any other value
     * leaves all three unselected.
     */
    public final ValueState expiryState;
    /**
     * String shown in the first field below the now-playing row, inside the same card.
     */
    public final ValueState linkState;

    /**
     * Stores each argument unchanged with no checks; the parameter order differs from the field
     * declaration order, so callers must follow this list.
     */
    public BeaconCardScreen(ValueState nameState, ValueState contextState, boolean enabled, ValueState titleState,
            ValueState subtitleState, ValueState expiryState, EventCallback callbacks, ValueState modeState,
            ValueState optionsState, ValueState switchState, ValueState linkState, ValueState broadcastState,
            ValueState selectedMode, SelfProfile selfProfile, ValueState sharedState, ValueState emailState,
            ValueState phoneState, Action onSave, Action onHeaderAction, boolean hasNotificationAccess,
            Action onRequestNotificationAccess, NowPlaying nowPlaying) {
        this.nameState = nameState;
        this.contextState = contextState;
        this.enabled = enabled;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.expiryState = expiryState;
        this.callbacks = callbacks;
        this.modeState = modeState;
        this.optionsState = optionsState;
        this.switchState = switchState;
        this.linkState = linkState;
        this.broadcastState = broadcastState;
        this.selectedMode = selectedMode;
        this.selfProfile = selfProfile;
        this.sharedState = sharedState;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.onSave = onSave;
        this.onHeaderAction = onHeaderAction;
        this.hasNotificationAccess = hasNotificationAccess;
        this.onRequestNotificationAccess = onRequestNotificationAccess;
        this.nowPlaying = nowPlaying;
    }

    /**
     * Composes the whole screen in one pass; p2 must be the composer and p3 a boxed Integer of
     * changed flags, otherwise the casts below throw.
     */
    @Override
    public final Object render(Object p1, Object p2, Object p3) {
        UiComposer composer = (UiComposer) p2;
        int changedFlags = (Integer) p3;
        // Alignment and arrangement constants read once here and reused by several rows and
        // columns further down.
        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
        HorizontalArrangement spaceBetween = ComparableUtils.SPACE_BETWEEN;
        TypographyKey start = Alignments.START;
        LocalProvided arrangeTop = ComparableUtils.ARRANGE_TOP;
        VerticalAlignment topAlignment = Alignments.TOP;
        // Assigned only inside the skip test because && short-circuits. With flags 16 (bit 0x10
        // set, bit 0x01 clear), the composer is asked whether it may skip. With 17 or 0, the
        // masked value is not 16, so a full pass runs.
        UiComposerImpl skipCheck;
        // Nothing changed since the last composition: skip the whole group.
        if ((changedFlags & 0x11) == 16 && (skipCheck = (UiComposerImpl) composer).isSkipping()) {
            // Skipping jumps past every group this method would emit, leaving the tree from the
            // previous pass untouched.
            skipCheck.skipToGroupEnd();
        } else {
            // Base modifier that every child modifier chain below starts from.
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // Scroll state is created through rememberScrollState, so it is held by the composer
            // between passes rather than by this object.
            UiModifier rootModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.f(
                    MathUtil.verticalScroll(androidx.compose.foundation.layout.c.b(modifier),
                            MathUtil.rememberScrollState(composer)), 20.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 32.0F, 7);
            // Same node sequence is used for every row, column and box below: measure policy and
            // key hash first, then locals, materialized modifier, reusable node, setters, children
            // and finally endNode.
            ProvidedValues rootPolicy = ColumnLayout.columnMeasurePolicy(arrangeTop, start, composer, 0);
            int rootKeyHash = Channels.currentKeyHash(composer);
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            LocalValueMap rootLocals = composerImpl.currentLocalMap();
            UiModifier rootMaterialized = BleCardsKt.withModifierGroup(composerImpl, rootModifier);
            NodeFactory rootFactory = NodeUpdaters.factory();
            // First pass creates the node from the factory; later passes reuse the node at the
            // same position, so the order and count of nodes must stay stable between passes or
            // the wrong node is reused.
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(rootFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.measurePolicySetter(), rootPolicy);
            ComposeUtils.update(composerImpl, NodeUpdaters.localMapSetter(), rootLocals);
            KeyHashUpdater rootHashUpdater = NodeUpdaters.keyHashSetter();
            // Key hash is written on insert, or when the value read from the slot differs from the
            // current hash; otherwise the stored hash is kept.
            if (composerImpl.isInserting() || !Strings.areEqual(composerImpl.rememberedValue(), rootKeyHash)) {
                HashCheck.applyKeyHash(rootKeyHash, composerImpl, rootKeyHash, rootHashUpdater);
            }
            // Modifier is applied last, after policy, locals and key hash have been set on the
            // node.
            ComposeUtils.update(composerImpl, NodeUpdaters.modifierSetter(), rootMaterialized);

            // Header row
            UiModifier headerModifier = androidx.compose.foundation.layout.c.b(modifier);
            // Header row holds only the title text and the icon button, and is closed right after
            // the button.
            BoxPolicy headerPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composerImpl, 54);
            int headerKeyHash = Channels.currentKeyHash(composerImpl);
            LocalValueMap headerLocals = composerImpl.currentLocalMap();
            UiModifier headerMaterialized = BleCardsKt.withModifierGroup(composerImpl, headerModifier);
            NodeFactory headerFactory = NodeUpdaters.factory();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(headerFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.measurePolicySetter(), headerPolicy);
            ComposeUtils.update(composerImpl, NodeUpdaters.localMapSetter(), headerLocals);
            KeyHashUpdater headerHashUpdater = NodeUpdaters.keyHashSetter();
            if (composerImpl.isInserting() || !Strings.areEqual(composerImpl.rememberedValue(), headerKeyHash)) {
                HashCheck.applyKeyHash(headerKeyHash, composerImpl, headerKeyHash, headerHashUpdater);
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.modifierSetter(), headerMaterialized);
            long titleColor = AppColors.primaryText();
            long titleSize = MathUtil.sp(20);
            // Title text uses the primary text colour at 20 sp in bold.
            TextComponents.text("Your Room Card", null, titleColor, titleSize, Channels.boldWeight(), null, 0L, 0L, 0,
                    false, 0, 0, null, composerImpl, 199686, 0, 131026);
            // Kept in a local because the save handler's change check and constructor use it again
            // far below.
            SelfProfile profile = this.selfProfile;
            // Icon content is built from the profile and passed as the header button's content.
            ComposableContent headerContent = ComposableLambdas.rememberLambda(514631343,
                    new RoomCardHeaderIcon(1, profile), composerImpl);
            // onHeaderAction is passed as is, with no slot caching, unlike the handlers of the
            // chips and fields.
            Buttons.iconButton(onHeaderAction, null, false, null, null, null, headerContent, composerImpl, 805306368);
            // Closes the header row; the following spacer and section label are children of the
            // root column again.
            composerImpl.endNode();
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(6.0F));
            TextComponents.text("CONTEXT MODE", null, AppColors.secondaryText(), MathUtil.sp(10),
                    Channels.boldWeight(), null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 199686, 0, 131026);
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(6.0F));

            // Context mode chips
            UiModifier modeRowModifier = MathUtil.horizontalScroll(MathUtil.rememberScrollState(composerImpl));
            BoxPolicy modeRowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F), topAlignment,
                    composerImpl, 6);
            int modeRowKeyHash = Channels.currentKeyHash(composerImpl);
            LocalValueMap modeRowLocals = composerImpl.currentLocalMap();
            UiModifier modeRowMaterialized = BleCardsKt.withModifierGroup(composerImpl, modeRowModifier);
            NodeFactory modeRowFactory = NodeUpdaters.factory();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(modeRowFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.measurePolicySetter(), modeRowPolicy);
            ComposeUtils.update(composerImpl, NodeUpdaters.localMapSetter(), modeRowLocals);
            KeyHashUpdater modeRowHashUpdater = NodeUpdaters.keyHashSetter();
            if (composerImpl.isInserting() || !Strings.areEqual(composerImpl.rememberedValue(), modeRowKeyHash)) {
                HashCheck.applyKeyHash(modeRowKeyHash, composerImpl, modeRowKeyHash, modeRowHashUpdater);
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.modifierSetter(), modeRowMaterialized);
            // Loop is wrapped in a replace group so a change in the number of chips does not shift
            // the slots of the siblings that follow.
            composerImpl.startReplaceGroup(-1666536771);
            // One chip per entry of BeaconMode.ENTRIES, taken in the list's order.
            Iterator iterator = BeaconMode.ENTRIES.iterator();
            Object emptyMarker;
            ValueState contextState;
            ValueState modeState;
            ValueState selectedMode;
            // Each iteration reloads the three state fields and the empty marker before testing
            // hasNext, so after the break these locals hold the values the rest of render relies
            // on.
            while (true) {
                EntriesIterator entries = (EntriesIterator) iterator;
                boolean hasNext = entries.hasNext();
                contextState = this.contextState;
                modeState = this.modeState;
                selectedMode = this.selectedMode;
                emptyMarker = ComposerMarkers.EMPTY;
                if (!hasNext) {
                    break;
                }
                BeaconMode beaconMode = (BeaconMode) entries.next();
                // Identity comparison against the current mode, which is exact for enum constants.
                boolean selected = beaconMode == (BeaconMode) selectedMode.getValue();
                // Chip text is the label and hint joined by one space; a label "A" with hint "B"
                // gives "A B".
                String chipLabel = beaconMode.label + " " + beaconMode.hint;
                // Bitwise | rather than || so every changed call runs on every pass; each call
                // consumes its own slot, and a short-circuit would shift the slots read
                // afterwards. The ordinal ties the handler to this chip's mode.
                boolean changed = composerImpl.changed(selectedMode) | composerImpl.changedInt(beaconMode.ordinal())
                        | composerImpl.changed(modeState) | composerImpl.changed(contextState);
                // Slot value is reused unless an input changed or the slot still holds the empty
                // marker, which happens on the first pass.
                Object handler = composerImpl.rememberedValue();
                if (changed || handler == emptyMarker) {
                    handler = new ModeSelectHandler(beaconMode, selectedMode, modeState, contextState);
                    composerImpl.updateRememberedValue(handler);
                }
                NearbyUi.StatusChip(chipLabel, selected, (Action) handler, composerImpl, 0);
            }
            // Closes the loop's group and then the chip row.
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            BeaconMode currentMode = (BeaconMode) selectedMode.getValue();
            BeaconMode browseOnly = BeaconMode.BROWSE_ONLY;
            // Three outcomes: BROWSE_ONLY shows the browse hint, VENUE shows the venue hint, and
            // any other mode opens an empty group. Each outcome has its own group key, so
            // switching mode swaps the hint group rather than patching it.
            if (currentMode != browseOnly) {
                // Mode is read again here; within this branch it is already known not to be
                // BROWSE_ONLY.
                BeaconMode currentModeAgain = (BeaconMode) selectedMode.getValue();
                if (currentModeAgain != BeaconMode.VENUE && currentModeAgain != browseOnly) {
                    composerImpl.startReplaceGroup(1603085908);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1632333106);
                    ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(6.0F));
                    TextComponents.text("Venue Mode broadcasts ambient updates & links without Say Hi prompts.", null,
                            AppColors.hintText(), MathUtil.sp(11), null, null, 0L, 0L, 0, false, 0, 0, null,
                            composerImpl, 3078, 0, 131058);
                    composerImpl.endReplaceGroup();
                }
            } else {
                composerImpl.startReplaceGroup(1632028159);
                ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(6.0F));
                TextComponents.text("Browse Only scans nearby without broadcasting your card.", null,
                        AppColors.hintText(), MathUtil.sp(11), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl,
                        3078, 0, 131058);
                composerImpl.endReplaceGroup();
            }
            // Larger gap separates the mode section from the public beacon section.
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(14.0F));
            long beaconColor = AppColors.primaryAccent();
            long beaconSize = MathUtil.sp(10);
            // Section label uses the primary accent colour, unlike the secondary-text label of the
            // mode section.
            TextComponents.text("PUBLIC BEACON (VISIBLE NEARBY)", null, beaconColor, beaconSize, Channels.boldWeight(),
                    null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 199686, 0, 131026);
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(6.0F));

            // Emoji choices
            UiModifier emojiRowModifier = MathUtil.horizontalScroll(MathUtil.rememberScrollState(composerImpl));
            BoxPolicy emojiRowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F), topAlignment,
                    composerImpl, 6);
            int emojiRowKeyHash = Channels.currentKeyHash(composerImpl);
            LocalValueMap emojiRowLocals = composerImpl.currentLocalMap();
            UiModifier emojiRowMaterialized = BleCardsKt.withModifierGroup(composerImpl, emojiRowModifier);
            NodeFactory emojiRowFactory = NodeUpdaters.factory();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(emojiRowFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.measurePolicySetter(), emojiRowPolicy);
            ComposeUtils.update(composerImpl, NodeUpdaters.localMapSetter(), emojiRowLocals);
            KeyHashUpdater emojiRowHashUpdater = NodeUpdaters.keyHashSetter();
            if (composerImpl.isInserting() || !Strings.areEqual(composerImpl.rememberedValue(), emojiRowKeyHash)) {
                HashCheck.applyKeyHash(emojiRowKeyHash, composerImpl, emojiRowKeyHash, emojiRowHashUpdater);
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.modifierSetter(), emojiRowMaterialized);
            composerImpl.startReplaceGroup(686321653);
            // One circular clickable box per entry of NearbyUi.emojiIcons, each showing the emoji
            // as text.
            Iterator emojiIterator = NearbyUi.emojiIcons.iterator();
            ValueState optionsState;
            while (true) {
                boolean hasNext = emojiIterator.hasNext();
                // optionsState is reloaded on every iteration, as in the chip loop, and the value
                // left after the break is what the swatch row uses.
                optionsState = this.optionsState;
                if (!hasNext) {
                    break;
                }
                String emoji = (String) emojiIterator.next();
                // Selection is plain string equality between this emoji and the value in
                // modeState.
                boolean isSelected = Strings.areEqual(emoji, (String) modeState.getValue());
                UiModifier clipped = ComparableUtils.clip(androidx.compose.foundation.layout.c.g(modifier, 40.0F),
                        StrokeDefaults.circleShape());
                long background;
                // Selected emoji gets the accent at 0.25 alpha as its background; parseOrDefault
                // is given FALLBACK_COLOR as the default for the accent string.
                if (isSelected) {
                    String accent = (String) optionsState.getValue();
                    background = ColorDefaults.withAlpha(0.25F,
                            AccentColors.parseOrDefault(accent, AppColors.FALLBACK_COLOR));
                } else {
                    background = AppColors.cardBackground();
                }
                UiModifier withBackground = androidx.compose.foundation.a.c(background, clipped);
                // Border is 2 wide when selected and 1 otherwise, with the same selected-or-not
                // choice deciding accent or OUTLINE colour.
                float borderWidth = isSelected ? 2.0F : 1.0F;
                long borderColor;
                if (isSelected) {
                    String accent = (String) optionsState.getValue();
                    borderColor = AccentColors.parseOrDefault(accent, AppColors.FALLBACK_COLOR);
                } else {
                    borderColor = AppColors.OUTLINE;
                }
                UiModifier bordered = Channels.border(withBackground, borderWidth, borderColor,
                        StrokeDefaults.circleShape());
                // Handler is rebuilt when modeState or the emoji string changes, keeping one
                // cached handler per emoji position.
                boolean changed = composerImpl.changed(modeState) | composerImpl.changed(emoji);
                Object handler = composerImpl.rememberedValue();
                if (changed || handler == emptyMarker) {
                    // Emoji handlers pass 0 as the third argument; the swatch handlers below pass
                    // 1 together with optionsState.
                    handler = new ItemHandler(emoji, modeState, 0);
                    composerImpl.updateRememberedValue(handler);
                }
                UiModifier clickable = androidx.compose.foundation.a.f(bordered, false, null, (Action) handler, 7);
                // Inner box centres its single text child inside the clickable circle.
                DeviceEntry emojiBoxPolicy = Sizes.boxMeasurePolicy(Alignments.CENTER, false);
                int emojiBoxKeyHash = Channels.currentKeyHash(composerImpl);
                LocalValueMap emojiBoxLocals = composerImpl.currentLocalMap();
                UiModifier emojiBoxMaterialized = BleCardsKt.withModifierGroup(composerImpl, clickable);
                NodeFactory emojiBoxFactory = NodeUpdaters.factory();
                composerImpl.startReusableNode();
                if (composerImpl.isInserting()) {
                    composerImpl.createNode(emojiBoxFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeUtils.update(composerImpl, NodeUpdaters.measurePolicySetter(), emojiBoxPolicy);
                ComposeUtils.update(composerImpl, NodeUpdaters.localMapSetter(), emojiBoxLocals);
                KeyHashUpdater emojiBoxHashUpdater = NodeUpdaters.keyHashSetter();
                if (composerImpl.isInserting()
                        || !Strings.areEqual(composerImpl.rememberedValue(), emojiBoxKeyHash)) {
                    HashCheck.applyKeyHash(emojiBoxKeyHash, composerImpl, emojiBoxKeyHash, emojiBoxHashUpdater);
                }
                ComposeUtils.update(composerImpl, NodeUpdaters.modifierSetter(), emojiBoxMaterialized);
                // Emoji text is drawn at 18 sp; 0L is passed for its colour.
                TextComponents.text(emoji, null, 0L, MathUtil.sp(18), null, null, 0L, 0L, 0, false, 0, 0, null,
                        composerImpl, 3072, 0, 131062);
                // Closes the emoji box, then the loop group and the emoji row are closed after the
                // loop.
                composerImpl.endNode();
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(10.0F));

            // Accent color swatches
            BoxPolicy colorRowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(10.0F), topAlignment,
                    composerImpl, 6);
            int colorRowKeyHash = Channels.currentKeyHash(composerImpl);
            LocalValueMap colorRowLocals = composerImpl.currentLocalMap();
            UiModifier colorRowMaterialized = BleCardsKt.withModifierGroup(composerImpl, modifier);
            NodeFactory colorRowFactory = NodeUpdaters.factory();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(colorRowFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.measurePolicySetter(), colorRowPolicy);
            ComposeUtils.update(composerImpl, NodeUpdaters.localMapSetter(), colorRowLocals);
            KeyHashUpdater colorRowHashUpdater = NodeUpdaters.keyHashSetter();
            if (composerImpl.isInserting() || !Strings.areEqual(composerImpl.rememberedValue(), colorRowKeyHash)) {
                HashCheck.applyKeyHash(colorRowKeyHash, composerImpl, colorRowKeyHash, colorRowHashUpdater);
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.modifierSetter(), colorRowMaterialized);
            composerImpl.startReplaceGroup(-1255787268);
            // COLOR_CHOICES is cast to List<String>; each entry yields one swatch filled with the
            // parsed colour or FALLBACK_COLOR.
            for (String color : (List<String>) AppColors.COLOR_CHOICES) {
                long swatch = AccentColors.parseOrDefault(color, AppColors.FALLBACK_COLOR);
                // Swatch selection uses sameText against optionsState, whereas emoji selection
                // above uses areEqual.
                boolean isSelected = StringUtils.sameText((String) optionsState.getValue(), color);
                UiModifier swatchBackground = androidx.compose.foundation.a.c(swatch,
                        ComparableUtils.clip(androidx.compose.foundation.layout.c.g(modifier, 28.0F),
                                StrokeDefaults.circleShape()));
                // Selected swatch gets a 3-wide HIGHLIGHT border; others get width 0 with NONE.
                float borderWidth = isSelected ? 3.0F : 0.0F;
                long borderColor;
                if (isSelected) {
                    borderColor = ColorDefaults.HIGHLIGHT;
                } else {
                    borderColor = ColorDefaults.NONE;
                }
                UiModifier swatchBorder = Channels.border(swatchBackground, borderWidth, borderColor,
                        StrokeDefaults.circleShape());
                // Handler cached per swatch position and rebuilt when optionsState or the colour
                // string changes.
                boolean changed = composerImpl.changed(optionsState) | composerImpl.changed(color);
                Object handler = composerImpl.rememberedValue();
                if (changed || handler == emptyMarker) {
                    handler = new ItemHandler(color, optionsState, 1);
                    composerImpl.updateRememberedValue(handler);
                }
                // Swatch is an empty box; the click is attached to its modifier chain.
                Sizes.box(androidx.compose.foundation.a.f(swatchBorder, false, null, (Action) handler, 7),
                        composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(12.0F));

            // Name field
            ValueState nameState = this.nameState;
            String nameValue = (String) nameState.getValue();
            UiModifier nameModifier = androidx.compose.foundation.layout.c.b(modifier);
            boolean nameChanged = composerImpl.changed(nameState);
            Object nameHandler = composerImpl.rememberedValue();
            // Name handler is rebuilt only when nameState changes or the slot is empty, so the
            // field keeps the same handler while typing.
            if (nameChanged || nameHandler == emptyMarker) {
                nameHandler = new StateWriteHandler(nameState, 5);
                composerImpl.updateRememberedValue(nameHandler);
            }
            TextFields.outlinedTextField(nameValue, (ValueChangeAction) nameHandler, nameModifier, false, null,
                    BleCardsKt.NAME_LABEL, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl,
                    1573248, 12582912, 8257464);
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(8.0F));

            // Context field
            String contextValue = (String) contextState.getValue();
            UiModifier contextModifier = androidx.compose.foundation.layout.c.b(modifier);
            boolean contextChanged = composerImpl.changed(contextState);
            Object contextHandler = composerImpl.rememberedValue();
            if (contextChanged || contextHandler == emptyMarker) {
                contextHandler = new StateWriteHandler(contextState, 6);
                composerImpl.updateRememberedValue(contextHandler);
            }
            // Label content is built from contextState itself instead of a fixed label constant
            // like the other fields use.
            TextFields.outlinedTextField(contextValue, (ValueChangeAction) contextHandler, contextModifier, false,
                    null, ComposableLambdas.rememberLambda(27141791, new Slot(0, contextState), composerImpl), null,
                    null, false, null, null, null, false, 2, 0, null, null, composerImpl, 1573248, 100663296,
                    8126392);
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(8.0F));

            // Expiry choices
            BoxPolicy expiryRowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0F), centerVertically,
                    composerImpl, 54);
            int expiryRowKeyHash = Channels.currentKeyHash(composerImpl);
            LocalValueMap expiryRowLocals = composerImpl.currentLocalMap();
            UiModifier expiryRowMaterialized = BleCardsKt.withModifierGroup(composerImpl, modifier);
            NodeFactory expiryRowFactory = NodeUpdaters.factory();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(expiryRowFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.measurePolicySetter(), expiryRowPolicy);
            ComposeUtils.update(composerImpl, NodeUpdaters.localMapSetter(), expiryRowLocals);
            KeyHashUpdater expiryRowHashUpdater = NodeUpdaters.keyHashSetter();
            if (composerImpl.isInserting() || !Strings.areEqual(composerImpl.rememberedValue(), expiryRowKeyHash)) {
                HashCheck.applyKeyHash(expiryRowKeyHash, composerImpl, expiryRowKeyHash, expiryRowHashUpdater);
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.modifierSetter(), expiryRowMaterialized);
            long expiresColor = AppColors.secondaryText();
            long expiresSize = MathUtil.sp(10);
            TextComponents.text("EXPIRES:", null, expiresColor, expiresSize, Channels.boldWeight(), null, 0L, 0L, 0,
                    false, 0, 0, null, composerImpl, 199686, 0, 131026);
            ValueState expiryState = this.expiryState;
            // Each chip reads expiryState afresh and has its own cached ExpiryHandler, passed 0, 1
            // and 2 for 2h, 4h and No expiry. A value of 4 marks the chips false, true, false; a
            // value of 8 marks none.
            boolean twoHours = ((Number) expiryState.getValue()).intValue() == 2;
            // changed(expiryState) is called once per chip even though the state is the same,
            // because each call reads and writes its own slot.
            boolean twoHoursChanged = composerImpl.changed(expiryState);
            Object twoHoursHandler = composerImpl.rememberedValue();
            if (twoHoursChanged || twoHoursHandler == emptyMarker) {
                twoHoursHandler = new ExpiryHandler(expiryState, 0);
                composerImpl.updateRememberedValue(twoHoursHandler);
            }
            NearbyUi.StatusChip("2h", twoHours, (Action) twoHoursHandler, composerImpl, 6);
            boolean fourHours = ((Number) expiryState.getValue()).intValue() == 4;
            boolean fourHoursChanged = composerImpl.changed(expiryState);
            Object fourHoursHandler = composerImpl.rememberedValue();
            if (fourHoursChanged || fourHoursHandler == emptyMarker) {
                fourHoursHandler = new ExpiryHandler(expiryState, 1);
                composerImpl.updateRememberedValue(fourHoursHandler);
            }
            NearbyUi.StatusChip("4h", fourHours, (Action) fourHoursHandler, composerImpl, 6);
            boolean noExpiry = ((Number) expiryState.getValue()).intValue() == 0;
            boolean noExpiryChanged = composerImpl.changed(expiryState);
            Object noExpiryHandler = composerImpl.rememberedValue();
            if (noExpiryChanged || noExpiryHandler == emptyMarker) {
                noExpiryHandler = new ExpiryHandler(expiryState, 2);
                composerImpl.updateRememberedValue(noExpiryHandler);
            }
            NearbyUi.StatusChip("No expiry", noExpiry, (Action) noExpiryHandler, composerImpl, 6);
            // Closes the expiry row before the title section, which sits directly in the root
            // column.
            composerImpl.endNode();
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(8.0F));

            // Title field, with an optional subtitle once a title is set
            ValueState titleState = this.titleState;
            String titleValue = (String) titleState.getValue();
            // enabled is read into a local because it is used again for the save button's enabled
            // flag.
            boolean enabled = this.enabled;
            boolean titleError = !enabled;
            // Supporting content is shown only when enabled is false, matching the error flag
            // passed alongside it.
            ComposableContent titleSupporting = !enabled ? BleCardsKt.TITLE_SUPPORTING : null;
            UiModifier titleModifier = androidx.compose.foundation.layout.c.b(modifier);
            boolean titleChanged = composerImpl.changed(titleState);
            Object titleHandler = composerImpl.rememberedValue();
            if (titleChanged || titleHandler == emptyMarker) {
                titleHandler = new StateWriteHandler(titleState, 9);
                composerImpl.updateRememberedValue(titleHandler);
            }
            TextFields.outlinedTextField(titleValue, (ValueChangeAction) titleHandler, titleModifier, false, null,
                    BleCardsKt.TITLE_LABEL, null, titleSupporting, titleError, null, null, null, true, 0, 0, null,
                    null, composerImpl, 1573248, 12582912, 8245176);
            // Subtitle field exists only while the title is non-empty. A null or empty title opens
            // an empty group, so clearing the title removes the field from the tree. subtitleState
            // keeps whatever it held.
            boolean titleEmpty = BleConstants.isEmptyOrNull((String) titleState.getValue());
            ValueState subtitleState = this.subtitleState;
            if (!titleEmpty) {
                composerImpl.startReplaceGroup(1636465778);
                ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(6.0F));
                String subtitleValue = (String) subtitleState.getValue();
                UiModifier subtitleModifier = androidx.compose.foundation.layout.c.b(modifier);
                boolean subtitleChanged = composerImpl.changed(subtitleState);
                Object subtitleHandler = composerImpl.rememberedValue();
                if (subtitleChanged || subtitleHandler == emptyMarker) {
                    subtitleHandler = new StateWriteHandler(subtitleState, 10);
                    composerImpl.updateRememberedValue(subtitleHandler);
                }
                TextFields.outlinedTextField(subtitleValue, (ValueChangeAction) subtitleHandler, subtitleModifier,
                        false, null, BleCardsKt.SUBTITLE_LABEL, null, null, false, null, null, null, true, 0, 0,
                        null, null, composerImpl, 1573248, 12582912, 8257464);
            } else {
                composerImpl.startReplaceGroup(1603085908);
            }
            // Both branches start a group, so this single endReplaceGroup closes whichever one
            // ran.
            composerImpl.endReplaceGroup();
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(14.0F));

            // Shared card section
            UiModifier sharedClip = ComparableUtils.clip(androidx.compose.foundation.layout.c.b(modifier),
                    StrokeDefaults.roundedShape(14.0F));
            UiModifier sharedCardModifier = androidx.compose.foundation.layout.b.d(Channels.border(
                    androidx.compose.foundation.a.c(AppColors.cardBackground(), sharedClip), 1.0F,
                    ColorDefaults.withAlpha(0.4F, AppColors.secureAccent()), StrokeDefaults.roundedShape(14.0F)),
                    14.0F);
            ProvidedValues sharedColumnPolicy = ColumnLayout.columnMeasurePolicy(arrangeTop, start, composerImpl, 0);
            int sharedColumnKeyHash = Channels.currentKeyHash(composerImpl);
            LocalValueMap sharedColumnLocals = composerImpl.currentLocalMap();
            UiModifier sharedColumnMaterialized = BleCardsKt.withModifierGroup(composerImpl, sharedCardModifier);
            NodeFactory sharedColumnFactory = NodeUpdaters.factory();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(sharedColumnFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.measurePolicySetter(), sharedColumnPolicy);
            ComposeUtils.update(composerImpl, NodeUpdaters.localMapSetter(), sharedColumnLocals);
            KeyHashUpdater sharedColumnHashUpdater = NodeUpdaters.keyHashSetter();
            if (composerImpl.isInserting()
                    || !Strings.areEqual(composerImpl.rememberedValue(), sharedColumnKeyHash)) {
                HashCheck.applyKeyHash(sharedColumnKeyHash, composerImpl, sharedColumnKeyHash,
                        sharedColumnHashUpdater);
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.modifierSetter(), sharedColumnMaterialized);
            // Header row of the card holds an icon, a small gap and the section label, all
            // vertically centred.
            BoxPolicy sharedHeaderPolicy = RowPolicies.rowMeasurePolicy(ComparableUtils.ARRANGE_START,
                    centerVertically, composerImpl, 48);
            int sharedHeaderKeyHash = Channels.currentKeyHash(composerImpl);
            LocalValueMap sharedHeaderLocals = composerImpl.currentLocalMap();
            UiModifier sharedHeaderMaterialized = BleCardsKt.withModifierGroup(composerImpl, modifier);
            NodeFactory sharedHeaderFactory = NodeUpdaters.factory();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(sharedHeaderFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.measurePolicySetter(), sharedHeaderPolicy);
            ComposeUtils.update(composerImpl, NodeUpdaters.localMapSetter(), sharedHeaderLocals);
            KeyHashUpdater sharedHeaderHashUpdater = NodeUpdaters.keyHashSetter();
            if (composerImpl.isInserting()
                    || !Strings.areEqual(composerImpl.rememberedValue(), sharedHeaderKeyHash)) {
                HashCheck.applyKeyHash(sharedHeaderKeyHash, composerImpl, sharedHeaderKeyHash,
                        sharedHeaderHashUpdater);
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.modifierSetter(), sharedHeaderMaterialized);
            IconImage cardIcon = Strings.cardIcon();
            long iconColor = AppColors.secureAccent();
            // Icon is tinted with secureAccent, the same colour as the card border and the label.
            IconComponents.icon(cardIcon, null, androidx.compose.foundation.layout.c.g(modifier, 15.0F), iconColor,
                    composerImpl, 432, 0);
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.j(6.0F));
            TextComponents.text("SHARED CARD (CONNECTIONS ONLY \u00b7 E2EE)", null, AppColors.secureAccent(),
                    MathUtil.sp(10), Channels.boldWeight(), null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 199686,
                    0, 131026);
            // Closes the card's header row; the three fields below are children of the card
            // column.
            composerImpl.endNode();
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(8.0F));
            ValueState sharedState = this.sharedState;
            String sharedValue = (String) sharedState.getValue();
            UiModifier sharedModifier = androidx.compose.foundation.layout.c.b(modifier);
            boolean sharedChanged = composerImpl.changed(sharedState);
            Object sharedHandler = composerImpl.rememberedValue();
            if (sharedChanged || sharedHandler == emptyMarker) {
                sharedHandler = new StateWriteHandler(sharedState, 11);
                composerImpl.updateRememberedValue(sharedHandler);
            }
            TextFields.outlinedTextField(sharedValue, (ValueChangeAction) sharedHandler, sharedModifier, false, null,
                    BleCardsKt.SHARED_LABEL, null, null, false, null, null, null, true, 0, 0, null, null,
                    composerImpl, 1573248, 12582912, 8257464);
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(8.0F));
            ValueState emailState = this.emailState;
            String emailValue = (String) emailState.getValue();
            UiModifier emailModifier = androidx.compose.foundation.layout.c.b(modifier);
            boolean emailChanged = composerImpl.changed(emailState);
            Object emailHandler = composerImpl.rememberedValue();
            if (emailChanged || emailHandler == emptyMarker) {
                emailHandler = new StateWriteHandler(emailState, 0);
                composerImpl.updateRememberedValue(emailHandler);
            }
            // Email field passes false and 2 in the positions where most other fields pass true
            // and 0, the same values the context field uses.
            TextFields.outlinedTextField(emailValue, (ValueChangeAction) emailHandler, emailModifier, false, null,
                    BleCardsKt.EMAIL_LABEL, null, null, false, null, null, null, false, 2, 0, null, null,
                    composerImpl, 1573248, 100663296, 8126392);
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(8.0F));
            ValueState phoneState = this.phoneState;
            String phoneValue = (String) phoneState.getValue();
            UiModifier phoneModifier = androidx.compose.foundation.layout.c.b(modifier);
            boolean phoneChanged = composerImpl.changed(phoneState);
            Object phoneHandlerValue = composerImpl.rememberedValue();
            if (phoneChanged || phoneHandlerValue == emptyMarker) {
                phoneHandlerValue = new StateWriteHandler(phoneState, 1);
                composerImpl.updateRememberedValue(phoneHandlerValue);
            }
            ValueChangeAction phoneHandler = (ValueChangeAction) phoneHandlerValue;
            ComposableContent phoneLabel = BleCardsKt.PHONE_LABEL;
            // Starts true and is lowered only by the check just before the save button.
            boolean buttonEnabled = true;
            TextFields.outlinedTextField(phoneValue, phoneHandler, phoneModifier, false, null, phoneLabel, null, null,
                    false, null, null, null, true, 0, 0, null, null, composerImpl, 1573248, 12582912, 8257464);
            // Closes the shared card column.
            composerImpl.endNode();
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(14.0F));

            // Now playing section
            UiModifier nowPlayingClip = ComparableUtils.clip(androidx.compose.foundation.layout.c.b(modifier),
                    StrokeDefaults.roundedShape(14.0F));
            UiModifier nowPlayingCardModifier = androidx.compose.foundation.layout.b.d(
                    androidx.compose.foundation.a.c(AppColors.cardBackground(), nowPlayingClip), 14.0F);
            ProvidedValues nowPlayingColumnPolicy = ColumnLayout.columnMeasurePolicy(arrangeTop, start, composerImpl,
                    0);
            int nowPlayingColumnKeyHash = Channels.currentKeyHash(composerImpl);
            LocalValueMap nowPlayingColumnLocals = composerImpl.currentLocalMap();
            UiModifier nowPlayingColumnMaterialized = BleCardsKt.withModifierGroup(composerImpl,
                    nowPlayingCardModifier);
            NodeFactory nowPlayingColumnFactory = NodeUpdaters.factory();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(nowPlayingColumnFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.measurePolicySetter(), nowPlayingColumnPolicy);
            ComposeUtils.update(composerImpl, NodeUpdaters.localMapSetter(), nowPlayingColumnLocals);
            KeyHashUpdater nowPlayingColumnHashUpdater = NodeUpdaters.keyHashSetter();
            if (composerImpl.isInserting()
                    || !Strings.areEqual(composerImpl.rememberedValue(), nowPlayingColumnKeyHash)) {
                HashCheck.applyKeyHash(nowPlayingColumnKeyHash, composerImpl, nowPlayingColumnKeyHash,
                        nowPlayingColumnHashUpdater);
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.modifierSetter(), nowPlayingColumnMaterialized);
            // Row places the text column and the auto-detect control side by side, vertically
            // centred.
            UiModifier nowPlayingRowModifier = androidx.compose.foundation.layout.c.b(modifier);
            BoxPolicy nowPlayingRowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically,
                    composerImpl, 54);
            int nowPlayingRowKeyHash = Channels.currentKeyHash(composerImpl);
            LocalValueMap nowPlayingRowLocals = composerImpl.currentLocalMap();
            UiModifier nowPlayingRowMaterialized = BleCardsKt.withModifierGroup(composerImpl, nowPlayingRowModifier);
            NodeFactory nowPlayingRowFactory = NodeUpdaters.factory();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(nowPlayingRowFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.measurePolicySetter(), nowPlayingRowPolicy);
            ComposeUtils.update(composerImpl, NodeUpdaters.localMapSetter(), nowPlayingRowLocals);
            KeyHashUpdater nowPlayingRowHashUpdater = NodeUpdaters.keyHashSetter();
            if (composerImpl.isInserting()
                    || !Strings.areEqual(composerImpl.rememberedValue(), nowPlayingRowKeyHash)) {
                HashCheck.applyKeyHash(nowPlayingRowKeyHash, composerImpl, nowPlayingRowKeyHash,
                        nowPlayingRowHashUpdater);
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.modifierSetter(), nowPlayingRowMaterialized);
            // Text column gets weight 1.0 inside the row.
            UiModifier textColumnModifier = WeightModifiers.weight(1.0F);
            ProvidedValues textColumnPolicy = ColumnLayout.columnMeasurePolicy(arrangeTop, start, composerImpl, 0);
            int textColumnKeyHash = Channels.currentKeyHash(composerImpl);
            LocalValueMap textColumnLocals = composerImpl.currentLocalMap();
            UiModifier textColumnMaterialized = BleCardsKt.withModifierGroup(composerImpl, textColumnModifier);
            NodeFactory textColumnFactory = NodeUpdaters.factory();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(textColumnFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.measurePolicySetter(), textColumnPolicy);
            ComposeUtils.update(composerImpl, NodeUpdaters.localMapSetter(), textColumnLocals);
            KeyHashUpdater textColumnHashUpdater = NodeUpdaters.keyHashSetter();
            if (composerImpl.isInserting()
                    || !Strings.areEqual(composerImpl.rememberedValue(), textColumnKeyHash)) {
                HashCheck.applyKeyHash(textColumnKeyHash, composerImpl, textColumnKeyHash, textColumnHashUpdater);
            }
            ComposeUtils.update(composerImpl, NodeUpdaters.modifierSetter(), textColumnMaterialized);
            // Row heading uses the MEDIUM font weight, unlike the bold section labels.
            TextComponents.text("Auto-detect Now Playing", null, AppColors.primaryText(), MathUtil.sp(14),
                    FontWeights.MEDIUM, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 199686, 0, 131026);
            boolean hasAccess = this.hasNotificationAccess;
            NowPlaying nowPlaying = this.nowPlaying;
            String status;
            // Missing access takes priority even when nowPlaying is set. With access and a track,
            // the status is the title, an em dash, then artist, else album, else "". Title "T"
            // with null artist and album "A" gives "T — A". With both null it gives "T — ".
            if (!hasAccess) {
                status = "Needs Android Notification Access";
            } else if (nowPlaying != null) {
                String title = nowPlaying.title;
                String detail = nowPlaying.artist;
                if (detail == null) {
                    detail = nowPlaying.album;
                    if (detail == null) {
                        detail = "";
                    }
                }
                status = title + " \u2014 " + detail;
            } else {
                status = "Listening to active media sessions";
            }
            // Colour depends only on nowPlaying being non-null, not on access, so a track object
            // without access still gets positive text.
            TextComponents.text(status, null, nowPlaying != null ? AppColors.positiveText() : AppColors.mutedText(),
                    MathUtil.sp(12), null, null, 0L, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
            // Closes the text column; the control bound to switchState follows as the row's second
            // child.
            composerImpl.endNode();
            ValueState switchState = this.switchState;
            // Unboxes the stored Boolean; the handler below writes back into the same state.
            boolean autoDetect = (Boolean) switchState.getValue();
            boolean switchChanged = composerImpl.changed(switchState);
            Object switchHandler = composerImpl.rememberedValue();
            if (switchChanged || switchHandler == emptyMarker) {
                switchHandler = new StateWriteHandler(switchState, 2);
                composerImpl.updateRememberedValue(switchHandler);
            }
            androidx.compose.material3.a.a(autoDetect, (ValueChangeAction) switchHandler, null, false, null,
                    composerImpl, 0);
            // Closes the now-playing row; the access button and two fields below stay inside the
            // card column.
            composerImpl.endNode();
            // Reads switchState again after the control is emitted; within one pass this is the
            // same value passed to the control.
            if ((Boolean) switchState.getValue() && !hasAccess) {
                composerImpl.startReplaceGroup(1630546487);
                ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(8.0F));
                UiModifier accessButtonModifier = androidx.compose.foundation.layout.c.b(modifier);
                ComposableContent accessContent = BleCardsKt.NOTIFICATION_ACCESS_CONTENT;
                Buttons.outlinedButton(onRequestNotificationAccess, accessButtonModifier, false, null, null, null,
                        null, accessContent, composerImpl, 805306416, 508);
            } else {
                composerImpl.startReplaceGroup(1593066247);
            }
            composerImpl.endReplaceGroup();
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(8.0F));
            ValueState linkState = this.linkState;
            String linkValue = (String) linkState.getValue();
            UiModifier linkModifier = androidx.compose.foundation.layout.c.b(modifier);
            boolean linkChanged = composerImpl.changed(linkState);
            Object linkHandler = composerImpl.rememberedValue();
            if (linkChanged || linkHandler == emptyMarker) {
                linkHandler = new StateWriteHandler(linkState, 3);
                composerImpl.updateRememberedValue(linkHandler);
            }
            TextFields.outlinedTextField(linkValue, (ValueChangeAction) linkHandler, linkModifier, false, null,
                    BleCardsKt.LINK_LABEL, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl,
                    1573248, 12582912, 8257464);
            // Field below uses the same label-constant pattern, with BROADCAST_LABEL.
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(8.0F));
            ValueState broadcastState = this.broadcastState;
            String broadcastValue = (String) broadcastState.getValue();
            UiModifier broadcastModifier = androidx.compose.foundation.layout.c.b(modifier);
            boolean broadcastChanged = composerImpl.changed(broadcastState);
            Object broadcastHandler = composerImpl.rememberedValue();
            if (broadcastChanged || broadcastHandler == emptyMarker) {
                broadcastHandler = new StateWriteHandler(broadcastState, 4);
                composerImpl.updateRememberedValue(broadcastHandler);
            }
            TextFields.outlinedTextField(broadcastValue, (ValueChangeAction) broadcastHandler, broadcastModifier,
                    false, null, BleCardsKt.BROADCAST_LABEL, null, null, false, null, null, null, true, 0, 0, null,
                    null, composerImpl, 1573248, 12582912, 8257464);
            // Closes the now-playing card column, which holds the row, the optional access button
            // and both fields.
            composerImpl.endNode();
            ComposeUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.c(18.0F));

            // Save button, enabled only with a valid title state and a non-empty name
            if (!enabled || BleConstants.isEmptyOrNull((String) nameState.getValue())) {
                buttonEnabled = false;
            }
            UiModifier saveModifier = androidx.compose.foundation.layout.c.b(modifier);
            RoundedShape saveShape = StrokeDefaults.roundedShape(14.0F);
            ButtonColorSet saveColors = ButtonStyles.colors(AppColors.primaryAccent(), composerImpl);
            // Save handler depends on all fourteen ValueState fields plus callbacks, the profile
            // and onSave. Every changed call runs because of |, so the slot sequence stays the
            // same on each pass.
            boolean expiryChanged = composerImpl.changed(expiryState);
            EventCallback callbacks = this.callbacks;
            boolean stateChanged = expiryChanged | composerImpl.changed(callbacks) | composerImpl.changed(nameState)
                    | composerImpl.changed(modeState) | composerImpl.changed(optionsState)
                    | composerImpl.changed(contextState) | composerImpl.changed(titleState)
                    | composerImpl.changed(subtitleState) | composerImpl.changed(switchState)
                    | composerImpl.changed(linkState) | composerImpl.changed(broadcastState)
                    | composerImpl.changed(selectedMode) | composerImpl.changed(profile)
                    | composerImpl.changed(sharedState) | composerImpl.changed(emailState)
                    | composerImpl.changed(phoneState);
            Action onSave = this.onSave;
            boolean saveChanged = stateChanged | composerImpl.changed(onSave);
            Object saveHandler = composerImpl.rememberedValue();
            if (saveChanged || saveHandler == emptyMarker) {
                // Built only when something it depends on changed or the slot was empty, then
                // stored in the slot so later passes reuse the same handler.
                ComposeCallbacks saveCallbacks = new ComposeCallbacks(callbacks, profile, onSave, expiryState,
                        nameState, modeState, optionsState, contextState, titleState, subtitleState, switchState,
                        linkState, broadcastState, selectedMode, sharedState, emailState, phoneState);
                composerImpl.updateRememberedValue(saveCallbacks);
                saveHandler = saveCallbacks;
            }
            // Button content is built from selectedMode; buttonEnabled, the 14-radius shape and
            // primary accent colours configure the button itself.
            Buttons.button((Action) saveHandler, saveModifier, buttonEnabled, saveShape, saveColors, null, null,
                    null, ComposableLambdas.rememberLambda(964336190, new SaveButtonContent(selectedMode, 0),
                            composerImpl),
                    composerImpl, 805306416, 480);
            // Closes the root column; every startReusableNode above has exactly one matching
            // endNode by this point.
            composerImpl.endNode();
        }
        // Unit.INSTANCE is returned on both the skip path and the full pass.
        return Unit.INSTANCE;
    }
}
