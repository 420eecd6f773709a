/*
 * Draws a BLE and event-store inspector panel inside a column scope: a header row with a fixed
 * heading and a z20.n element driven by InspectorClearAction, a two-tab row, and then either
 * counter stats, the stored title and a radio log list, or an event list. The selectedTab holder
 * is the state these pieces share: the tab and clear actions receive it, the tab colours read it,
 * and after the tabs are drawn it picks the body branch. Every UI node is opened and closed by
 * hand on the composer, and cached actions live in remembered slots whose read order must stay the
 * same between recompositions.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.text.SimpleDateFormat;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BleInspectorScreen implements Function3<Object, Object, Object, Object> {

    public final String title;
    /**
     * Source of every count and list shown: the tab labels read the sizes of log and events, the
     * stats row reads counters, and the list item caches are keyed on this instance.
     */
    public final ConnectionState store;
    /**
     * Passed to both InspectorListItems builds; a different instance makes changedInstance rebuild
     * the cached items.
     */
    public final SimpleDateFormat timeFormat;
    /**
     * These two callbacks reach only InspectorClearAction, and they also serve as its cache keys.
     */
    public final Function0<Object> onRadioSelected;
    public final Function0<Object> onEventSelected;
    /**
     * getValue() is read as a Boolean: FALSE selects the radio log tab and TRUE selects the event
     * store tab.
     */
    public final ee0 selectedTab;

    public BleInspectorScreen(String title, ConnectionState store, SimpleDateFormat timeFormat, Function0<Object> onRadioSelected, Function0<Object> onEventSelected, ee0 selectedTab) {
        this.title = title;
        this.store = store;
        this.timeFormat = timeFormat;
        this.onRadioSelected = onRadioSelected;
        this.onEventSelected = onEventSelected;
        this.selectedTab = selectedTab;
    }

    @Override public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is unboxed to int, so a null or non-Integer value throws before
        // anything is emitted.
        kh columnScope = (kh) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // These three values are read once and reused by several modifiers and row policies below.
        u60 rectangleShape = gc1.h;
        zb rowAlignment = v1.n;
        b51 rowArrangement = f40.e;

        // Mask 17 tests bit 0 and bit 4. A result of 16 means bit 4 is set and bit 0 is clear.
        // Only in that case, and when getSkipping() also returns true, is the whole body skipped with skipToGroupEnd().
        if ((changed & 17) == 16) {
            ComposerImpl skippingComposer = (ComposerImpl) composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // fillElement is both the base of most modifiers here and the header row's own modifier.
        FillElement fillElement = androidx.compose.foundation.layout.c.a;
        UiModifier paddedModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.f(fillElement, 20.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 28.0f, 7);
        // Every nested layout below follows the same order: startReusableNode(), then createNode(nodeFactory) when inserting is set or useNode()
        // otherwise, then the ej.e, ej.d, ej.f and ej.c writes. Each is closed later by end(true),
        // so keep opens and closes paired.
        jh g = hh.a(f40.c_2, v1.p, composer, 0);
        // impl and composerImpl are the same composer object, cast twice.
        ComposerImpl impl = (ComposerImpl) composer;
        // Read before the node is opened so it can be compared against the slot value when the key
        // hash is written.
        int columnKeyHash = impl.compoundKeyHash;
        LocalMap columnLocalMap = impl.currentCompositionLocalMap();
        // The modifier is materialized against the current composer before startReusableNode, and
        // is then stored as the node's last write.
        UiModifier columnNodeModifier = ComposeSupport.materialize(composer, paddedModifier);
        xj nodeFactory = ej.b;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        l9 setMeasurePolicy = ej.e;
        Updater.set(composer, setMeasurePolicy, g);
        l9 setLocalMap = ej.d;
        Updater.set(composer, setLocalMap, columnLocalMap);
        l9 setKeyHash = ej.f;
        // CompositeKeys.applyKeyHash runs only when inserting is set or the stored rememberedValue() differs from the compoundKeyHash saved
        // above.
        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), columnKeyHash)) {
            CompositeKeys.applyKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash);
        }
        l9 setModifier = ej.c;
        Updater.set(composer, setModifier, columnNodeModifier);
        // Header row policy, built from rowArrangement and v1.o with flags 54.
        js0 rowPolicy = is0.a(rowArrangement, v1.o, composer, 54);
        int rowKeyHash = impl.compoundKeyHash;
        LocalMap rowLocalMap = impl.currentCompositionLocalMap();
        UiModifier headerNodeModifier = ComposeSupport.materialize(composer, fillElement);
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, setMeasurePolicy, rowPolicy);
        Updater.set(composer, setLocalMap, rowLocalMap);
        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), rowKeyHash)) {
            CompositeKeys.applyKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash);
        }
        Updater.set(composer, setModifier, headerNodeModifier);
        // Fixed heading in Palette.primaryText at size mp0.q(18).
        k51.b("BLE & Event Store Inspector", null, Palette.primaryText, mp0.q(18), ux.i, null, 0L, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
        Function0<Object> onRadioSelected = this.onRadioSelected;
        // The InspectorClearAction is rebuilt when changed() reports either callback as changed, or when the slot
        // still holds the ij.a sentinel. Otherwise the stored instance is reused.
        boolean clearCallbacksChanged = impl.changed(onRadioSelected) | impl.changed(this.onEventSelected);
        // Each rememberedValue call reads the next slot in order, so adding, removing or
        // reordering remembered reads shifts which cached object each site receives.
        Object rememberedClearAction = impl.rememberedValue();
        ee0 selectedTab2 = this.selectedTab;
        b51 emptySlot = ij.a;
        // emptySlot marks a slot that has never been written, which is the case on first
        // composition.
        if (clearCallbacksChanged || rememberedClearAction == emptySlot) {
            rememberedClearAction = new InspectorClearAction(onRadioSelected, this.onEventSelected, selectedTab2);
            impl.updateRememberedValue(rememberedClearAction);
        }
        Function0<Object> clearAction = (Function0<Object>) rememberedClearAction;
        // The cached clearAction goes in as the first argument, and a p71.I-wrapped
        // InspectorClearLabel (variant 1) under key 29012481 is passed alongside it.
        z20.n(clearAction, null, false, null, null, null, p71.I(29012481, new InspectorClearLabel(selectedTab2, 1), composer), composer, 805306368);
        // Closes the header row node opened by the second startReusableNode.
        impl.end(true);
        // The tab row is drawn on a Palette.cardBackground fill over rectangleShape, with a 4.0f
        // b.d wrapper outside it.
        UiModifier tabRowModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a.b(f40.q(fillElement, fs0.a(12.0f)), Palette.cardBackground, rectangleShape), 4.0f);
        // Tab row policy uses f40.a_2 with rowAlignment and flags 0.
        js0 tabRow = is0.a(f40.a_2, rowAlignment, composer, 0);
        rowKeyHash = impl.compoundKeyHash;
        rowLocalMap = impl.currentCompositionLocalMap();
        UiModifier tabRowNodeModifier = ComposeSupport.materialize(composer, tabRowModifier);
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composer, setMeasurePolicy, tabRow);
        Updater.set(composer, setLocalMap, rowLocalMap);
        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), rowKeyHash)) {
            CompositeKeys.applyKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash);
        }
        Updater.set(composer, setModifier, tabRowNodeModifier);
        // This startReplaceGroup group spans the whole tab loop and is closed by the end(false) after it.
        impl.startReplaceGroup(-1353623720);
        Pair[] tabs = new Pair[2];
        Boolean radioTabKey = Boolean.FALSE;
        ConnectionState store = this.store;
        List radioLog = store.log;
        Counter counters = store.counters;
        // Labels embed the current sizes: a log of 3 entries gives "Radio Log (3)", and 0 events
        // gives "Event Store (0)".
        String radioTabLabel = "Radio Log (" + radioLog.size() + ")";
        tabs[0] = new Pair(radioTabKey, radioTabLabel);
        Boolean eventTabKey = Boolean.TRUE;
        String eventTabLabel = "Event Store (" + store.events.size() + ")";
        tabs[1] = new Pair(eventTabKey, eventTabLabel);
        // Always two iterations in order, radio then events, each opening one box node that is
        // closed by end(true) at the bottom of the loop.
        for (Pair tab : (List<Pair>) CollectionsKt.listOf(tabs)) {
            boolean tabShowsEvents = (Boolean) tab.getFirst();
            String tabLabel = (String) tab.getSecond();
            Boolean selectedShowsEvents = (Boolean) selectedTab2.getValue();
            // Example: with selectedTab holding TRUE, the first tab (FALSE) is not selected and
            // the second (TRUE) is.
            boolean isSelected = selectedShowsEvents.booleanValue() == tabShowsEvents;
            // A selected tab gets Palette.chipBackground and an unselected one gets vg.f, both
            // over rectangleShape with a weight from ks0.a(1.0f).
            UiModifier tabBackgroundModifier = androidx.compose.foundation.a.b(f40.q(ks0.a(1.0f), fs0.a(8.0f)), isSelected ? Palette.chipBackground : vg.f, rectangleShape);
            // The InspectorTabAction cache is keyed only on tabShowsEvents through changedBoolean(). A different selectedTab2 does not
            // rebuild it.
            boolean tabKeyChanged = impl.changedBoolean(tabShowsEvents);
            Object rememberedTabAction = impl.rememberedValue();
            if (tabKeyChanged || rememberedTabAction == emptySlot) {
                // Each action captures its own tab key together with the shared holder.
                rememberedTabAction = new InspectorTabAction(tabShowsEvents, selectedTab2);
                impl.updateRememberedValue(rememberedTabAction);
            }
            Function0<Object> tabAction = (Function0<Object>) rememberedTabAction;
            // The cached action becomes the click target through a.f, and b.f(..., 0.0f, 7.0f, 1)
            // wraps it afterwards.
            UiModifier tabModifier = androidx.compose.foundation.layout.b.f(androidx.compose.foundation.a.f(tabBackgroundModifier, false, null, tabAction, 7), 0.0f, 7.0f, 1);
            db0 tabBoxPolicy = vc.e(v1.i, false);
            // Each tab box takes its own key hash, read after the loop iteration's remembered
            // reads.
            int nested = impl.compoundKeyHash;
            LocalMap tabLocalMap = impl.currentCompositionLocalMap();
            UiModifier tabNodeModifier = ComposeSupport.materialize(composer, tabModifier);
            xj tabNodeFactory = ej.b;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(tabNodeFactory);
            } else {
                impl.useNode();
            }
            l9 tabSetMeasurePolicy = ej.e;
            Updater.set(composer, tabSetMeasurePolicy, tabBoxPolicy);
            l9 tabSetLocalMap = ej.d;
            Updater.set(composer, tabSetLocalMap, tabLocalMap);
            l9 tabSetKeyHash = ej.f;
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), nested)) {
                CompositeKeys.applyKeyHash(nested, impl, nested, tabSetKeyHash);
            }
            l9 tabSetModifier = ej.c;
            Updater.set(composer, tabSetModifier, tabNodeModifier);
            Boolean selectedShowsEvents2 = (Boolean) selectedTab2.getValue();
            // The text colour repeats the selection test from the current holder value:
            // primaryText for the selected tab, secondaryText for the other.
            long color = selectedShowsEvents2.booleanValue() == tabShowsEvents ? Palette.primaryText : Palette.secondaryText;
            long tabTextSize = mp0.q(12);
            k51.b(tabLabel, null, color, tabTextSize, ux.h, null, 0L, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            impl.end(true);
        }
        // end(false) closes the replace group that wraps the loop, and the end(true) after it
        // closes the tab row node.
        impl.end(false);
        impl.end(true);
        // 10.0f gap between the tab row and the body.
        Updater.spacer(composer, androidx.compose.foundation.layout.c.c(10.0f));
        // The body branch is chosen from this single read, taken after both tabs have been
        // emitted.
        boolean showEvents = (Boolean) selectedTab2.getValue();
        SimpleDateFormat timeFormat = this.timeFormat;
        // FALSE shows the stats row, the title and a list from 140 to 250 high. TRUE shows only
        // the event list, from 200 to 340 high. Each branch opens its own startReplaceGroup key and ends with
        // end(false).
        if (!showEvents) {
            impl.startReplaceGroup(331843371);
            UiModifier statsRowModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a.b(f40.q(fillElement, fs0.a(12.0f)), Palette.cardBackground, rectangleShape), 12.0f);
            js0 statsRow = is0.a(rowArrangement, rowAlignment, composer, 6);
            rowKeyHash = impl.compoundKeyHash;
            rowLocalMap = impl.currentCompositionLocalMap();
            paddedModifier = ComposeSupport.materialize(composer, statsRowModifier);
            xj statsNodeFactory = ej.b;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(statsNodeFactory);
            } else {
                impl.useNode();
            }
            Updater.set(composer, setMeasurePolicy, statsRow);
            Updater.set(composer, setLocalMap, rowLocalMap);
            l9 statsSetKeyHash = ej.f;
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), rowKeyHash)) {
                CompositeKeys.applyKeyHash(rowKeyHash, impl, rowKeyHash, statsSetKeyHash);
            }
            Updater.set(composer, setModifier, paddedModifier);
            // Each stat is drawn as an InfoRow with a fixed caption and a string value, all with
            // flags 6.
            NearbyUi.InfoRow("SCANS", String.valueOf(counters.scans), (Composer) composer, 6);
            // Reads and writes show successes over attempts: readsOk 4 with reads 5 gives "4/5".
            NearbyUi.InfoRow("READS", counters.readsOk + "/" + counters.reads, (Composer) composer, 6);
            NearbyUi.InfoRow("WRITES", counters.writesOk + "/" + counters.writes, (Composer) composer, 6);
            NearbyUi.InfoRow("INBOX", String.valueOf(counters.envelopesReceived), (Composer) composer, 6);
            // A payload of 1024 bytes is shown as "1024B".
            NearbyUi.InfoRow("BYTES", counters.payloadBytes + "B", (Composer) composer, 6);
            // Closes the stats row node; the spacer, title and list that follow sit directly in
            // the outer column.
            impl.end(true);
            Updater.spacer(composer, androidx.compose.foundation.layout.c.c(8.0f));
            // title and count hold Palette colour longs, used below as the text colour and the
            // card background.
            long title = Palette.primaryText;
            long titleTextSize = mp0.q(10);
            long count = Palette.cardBackground;
            UiModifier titleModifier = androidx.compose.foundation.a.b(f40.q(fillElement, fs0.a(10.0f)), count, rectangleShape);
            // Shows the constructor's title string at size mp0.q(10) with s21.c, padded 10.0f
            // inside its card.
            k51.b(this.title, androidx.compose.foundation.layout.b.d(titleModifier, 10.0f), title, titleTextSize, null, s21.c, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130992);
            Updater.spacer(composer, androidx.compose.foundation.layout.c.c(10.0f));
            UiModifier radioListModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a.b(f40.q(androidx.compose.foundation.layout.c.d(fillElement, 140.0f, 250.0f), fs0.a(10.0f)), count, rectangleShape), 10.0f);
            j9 radioListSpacing = new j9(5.0f);
            // InspectorListItems is rebuilt when changedInstance() reports the store or the time format as changed. Its first
            // argument is 0 for this list and 1 for the event list.
            boolean radioItemsChanged = impl.changedInstance(store) | impl.changedInstance(timeFormat);
            Object radioListItems = impl.rememberedValue();
            if (radioItemsChanged || radioListItems == emptySlot) {
                // Variant 0 builds the radio log items, reading from store and formatting with
                // timeFormat.
                radioListItems = new InspectorListItems(0, store, timeFormat);
                impl.updateRememberedValue(radioListItems);
            }
            // a30.f receives the spacing, the cached items function and the list modifier, with
            // the constant flags 24576 and 238.
            a30.f(24576, 238, radioListSpacing, null, composer, null, (Function1<Object, Object>) radioListItems, null, radioListModifier, null, false);
            impl.end(false);
        } else {
            impl.startReplaceGroup(334463770);
            // layout.c.a is the same fill element as fillElement, with the height bounds applied
            // to it.
            UiModifier eventListModifier = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a.b(f40.q(androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.a, 200.0f, 340.0f), fs0.a(10.0f)), Palette.cardBackground, rectangleShape), 10.0f);
            j9 eventListSpacing = new j9(6.0f);
            boolean eventItemsChanged = impl.changedInstance(store) | impl.changedInstance(timeFormat);
            Object eventListItems = impl.rememberedValue();
            if (eventItemsChanged || eventListItems == emptySlot) {
                // Variant 1 builds the event list items from the same store and timeFormat.
                eventListItems = new InspectorListItems(1, store, timeFormat);
                impl.updateRememberedValue(eventListItems);
            }
            // Same call shape as the radio list, differing only in spacing, modifier and items.
            a30.f(24576, 238, eventListSpacing, null, composer, null, (Function1<Object, Object>) eventListItems, null, eventListModifier, null, false);
            impl.end(false);
        }
        // Closes the outermost column node opened before the header row.
        impl.end(true);
        return Unit.INSTANCE;

    }
}
