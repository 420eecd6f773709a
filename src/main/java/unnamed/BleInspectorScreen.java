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

/**
 * Body of the inspector sheet. It draws a header row with the title and a control, then a two-tab
 * switcher, then either the radio-log stats and list or the event-store list, depending on
 * selectedTab.
 */
public final class BleInspectorScreen implements Function3<Object, Object, Object, Object> {

    public final String title;
    public final ConnectionState store;
    public final SimpleDateFormat timeFormat;
    public final Function0<Object> onRadioSelected;
    public final Function0<Object> onEventSelected;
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
        kh SheetContent = (kh) obj;
        jj Column = (jj) obj2;
        int changedState = (Integer) obj3;
        u60 Spacer = gc1.h;
        zb rowAlignment = v1.n;
        b51 rowArrangement = f40.e;

        // Mask 17 tests bit 0 and bit 4. A result of 16 means bit 4 is set and bit 0 is clear.
        // Only in that case, and when B() also returns true, is the whole body skipped with P().
        if ((changedState & 17) == 16) {
            oj Card2 = (oj) Column;
            if (Card2.B()) {
                Card2.P();
                return Unit.INSTANCE;
            }
        }
        FillElement fillElement = androidx.compose.foundation.layout.c.a;
        UiModifier Spacer2 = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.f(fillElement, 20.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 28.0f, 7);
        // Every nested layout below follows the same order: X(), then l(xj) when O is set or g0()
        // otherwise, then the ej.e, ej.d, ej.f and ej.c writes. Each is closed later by p(true),
        // so keep opens and closes paired.
        jh g = hh.a(f40.c_2, v1.p, Column, 0);
        oj oj = (oj) Column;
        int tightBackward = oj.P;
        wl0 tightBackward2 = oj.m();
        UiModifier flower = j4.A(Column, Spacer2);
        xj xj = ej.b;
        oj Flower = (oj) Column;
        Flower.X();
        if (Flower.O) {
            Flower.l(xj);
        } else {
            Flower.g0();
        }
        l9 l9 = ej.e;
        sn0.p(Column, l9, g);
        l9 l92 = ej.d;
        sn0.p(Column, l92, tightBackward2);
        l9 l93 = ej.f;
        // d8.l runs only when O is set or the stored K() value differs from the P value saved
        // above.
        if (oj.O || !a30.q(oj.K(), tightBackward)) {
            d8.l(tightBackward, oj, tightBackward, l93);
        }
        l9 l94 = ej.c;
        sn0.p(Column, l94, flower);
        js0 js0 = is0.a(rowArrangement, v1.o, Column, 54);
        int nested2 = oj.P;
        wl0 onscreen2 = oj.m();
        UiModifier bottomOrInsets = j4.A(Column, fillElement);
        Flower.X();
        if (Flower.O) {
            Flower.l(xj);
        } else {
            Flower.g0();
        }
        sn0.p(Column, l9, js0);
        sn0.p(Column, l92, onscreen2);
        if (oj.O || !a30.q(oj.K(), nested2)) {
            d8.l(nested2, oj, nested2, l93);
        }
        sn0.p(Column, l94, bottomOrInsets);
        k51.b("BLE & Event Store Inspector", null, Palette.primaryText, mp0.q(18), ux.i, null, 0L, 0L, 0, false, 0, 0, null, Column, 199686, 0, 131026);
        Function0<Object> onRadioSelected = this.onRadioSelected;
        // The InspectorClearAction is rebuilt when f() reports either callback as changed, or when the slot
        // still holds the ij.a sentinel. Otherwise the stored instance is reused.
        boolean changedI0 = oj.f(onRadioSelected) | oj.f(this.onEventSelected);
        Object object = oj.K();
        ee0 selectedTab2 = this.selectedTab;
        b51 b51 = ij.a;
        if (changedI0 || object == b51) {
            object = new InspectorClearAction(onRadioSelected, this.onEventSelected, selectedTab2);
            oj.d0(object);
        }
        Function0<Object> hForm2 = (Function0<Object>) object;
        z20.n(hForm2, null, false, null, null, null, p71.I(29012481, new InspectorClearLabel(selectedTab2, 1), Column), Column, 805306368);
        // Closes the header row.
        oj.p(true);
        UiModifier bottomOrInsets3 = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a.b(f40.q(fillElement, fs0.a(12.0f)), Palette.cardBackground, Spacer), 4.0f);
        js0 tabRow = is0.a(f40.a_2, rowAlignment, Column, 0);
        nested2 = oj.P;
        onscreen2 = oj.m();
        UiModifier bottomOrInsets2 = j4.A(Column, bottomOrInsets3);
        Flower.X();
        if (Flower.O) {
            Flower.l(xj);
        } else {
            Flower.g0();
        }
        sn0.p(Column, l9, tabRow);
        sn0.p(Column, l92, onscreen2);
        if (oj.O || !a30.q(oj.K(), nested2)) {
            d8.l(nested2, oj, nested2, l93);
        }
        sn0.p(Column, l94, bottomOrInsets2);
        // This U group spans the whole tab loop and is closed by the p(false) after it.
        oj.U(-1353623720);
        Pair[] pairArr = new Pair[2];
        Boolean bool = Boolean.FALSE;
        ConnectionState tabLifecycle = this.store;
        List fmProperties = tabLifecycle.log;
        Counter counters = tabLifecycle.counters;
        // Each label carries a live count, so a log of 3 entries reads "Radio Log (3)". The pair's
        // boolean identifies the tab: FALSE for the radio log, TRUE for the event store.
        String storeSize = "Radio Log (" + fmProperties.size() + ")";
        pairArr[0] = new Pair(bool, storeSize);
        Boolean bool2 = Boolean.TRUE;
        String str = "Event Store (" + tabLifecycle.events.size() + ")";
        pairArr[1] = new Pair(bool2, str);
        for (Pair pair : (List<Pair>) CollectionsKt.listOf(pairArr)) {
            boolean bool3 = (Boolean) pair.getFirst();
            String tabLabel = (String) pair.getSecond();
            Boolean bool4 = (Boolean) selectedTab2.getValue();
            // A tab counts as selected when its boolean equals selectedTab's value. The text color
            // below uses the same test.
            boolean bool5 = bool4.booleanValue() == bool3;
            UiModifier bottomOrInsets4 = androidx.compose.foundation.a.b(f40.q(ks0.a(1.0f), fs0.a(8.0f)), bool5 ? Palette.chipBackground : vg.f, Spacer);
            // The InspectorTabAction cache is keyed only on bool3 through g(). A different selectedTab2 does not
            // rebuild it.
            boolean changedI02 = oj.g(bool3);
            Object object2 = oj.K();
            if (changedI02 || object2 == b51) {
                object2 = new InspectorTabAction(bool3, selectedTab2);
                oj.d0(object2);
            }
            Function0<Object> hForm3 = (Function0<Object>) object2;
            UiModifier qc02 = androidx.compose.foundation.layout.b.f(androidx.compose.foundation.a.f(bottomOrInsets4, false, null, hForm3, 7), 0.0f, 7.0f, 1);
            db0 Spacer3 = vc.e(v1.i, false);
            int nested = oj.P;
            wl0 onscreen = oj.m();
            UiModifier bottomOrInsets5 = j4.A(Column, qc02);
            xj xj4 = ej.b;
            oj.X();
            if (oj.O) {
                oj.l(xj4);
            } else {
                oj.g0();
            }
            l9 l95 = ej.e;
            sn0.p(Column, l95, Spacer3);
            l9 l96 = ej.d;
            sn0.p(Column, l96, onscreen);
            l9 l97 = ej.f;
            if (oj.O || !a30.q(oj.K(), nested)) {
                d8.l(nested, oj, nested, l97);
            }
            l9 l98 = ej.c;
            sn0.p(Column, l98, bottomOrInsets5);
            Boolean bool6 = (Boolean) selectedTab2.getValue();
            long color = bool6.booleanValue() == bool3 ? Palette.primaryText : Palette.secondaryText;
            long bottomOrInsets6 = mp0.q(12);
            k51.b(tabLabel, null, color, bottomOrInsets6, ux.h, null, 0L, 0L, 0, false, 0, 0, null, Column, 199680, 0, 131026);
            // Closes the per-tab box.
            oj.p(true);
        }
        oj.p(false);
        // Closes the tab row.
        oj.p(true);
        sn0.a(Column, androidx.compose.foundation.layout.c.c(10.0f));
        boolean bool7 = (Boolean) selectedTab2.getValue();
        SimpleDateFormat timeFormat = this.timeFormat;
        // FALSE shows the stats row, the title and a list from 140 to 250 high. TRUE shows only
        // the event list, from 200 to 340 high. Each branch opens its own U key and ends with
        // p(false).
        if (!bool7) {
            oj.U(331843371);
            UiModifier counters2 = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a.b(f40.q(fillElement, fs0.a(12.0f)), Palette.cardBackground, Spacer), 12.0f);
            js0 statsRow = is0.a(rowArrangement, rowAlignment, Column, 6);
            nested2 = oj.P;
            onscreen2 = oj.m();
            Spacer2 = j4.A(Column, counters2);
            xj xj5 = ej.b;
            oj.X();
            if (oj.O) {
                oj.l(xj5);
            } else {
                oj.g0();
            }
            sn0.p(Column, l9, statsRow);
            sn0.p(Column, l92, onscreen2);
            l9 l99 = ej.f;
            if (oj.O || !a30.q(oj.K(), nested2)) {
                d8.l(nested2, oj, nested2, l99);
            }
            sn0.p(Column, l94, Spacer2);
            NearbyUi.InfoRow("SCANS", String.valueOf(counters.scans), (Composer) Column, 6);
            // These are shown as pairs, e.g. c=3 and b=5 render as "3/5".
            NearbyUi.InfoRow("READS", counters.readsOk + "/" + counters.reads, (Composer) Column, 6);
            NearbyUi.InfoRow("WRITES", counters.writesOk + "/" + counters.writes, (Composer) Column, 6);
            NearbyUi.InfoRow("INBOX", String.valueOf(counters.envelopesReceived), (Composer) Column, 6);
            NearbyUi.InfoRow("BYTES", counters.payloadBytes + "B", (Composer) Column, 6);
            oj.p(true);
            sn0.a(Column, androidx.compose.foundation.layout.c.c(8.0f));
            long title = Palette.primaryText;
            long listState = mp0.q(10);
            long count = Palette.cardBackground;
            UiModifier listItemModifier = androidx.compose.foundation.a.b(f40.q(fillElement, fs0.a(10.0f)), count, Spacer);
            k51.b(this.title, androidx.compose.foundation.layout.b.d(listItemModifier, 10.0f), title, listState, null, s21.c, 0L, 0L, 0, false, 0, 0, null, Column, 3072, 0, 130992);
            sn0.a(Column, androidx.compose.foundation.layout.c.c(10.0f));
            UiModifier listState2 = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a.b(f40.q(androidx.compose.foundation.layout.c.d(fillElement, 140.0f, 250.0f), fs0.a(10.0f)), count, Spacer), 10.0f);
            j9 empty = new j9(5.0f);
            // InspectorListItems is rebuilt when h() reports the store or the time format as changed. Its first
            // argument is 0 for this list and 1 for the event list.
            boolean changedI03 = oj.h(tabLifecycle) | oj.h(timeFormat);
            Object object3 = oj.K();
            if (changedI03 || object3 == b51) {
                object3 = new InspectorListItems(0, tabLifecycle, timeFormat);
                oj.d0(object3);
            }
            a30.f(24576, 238, empty, null, Column, null, (Function1<Object, Object>) object3, null, listState2, null, false);
            oj.p(false);
        } else {
            oj.U(334463770);
            UiModifier listState3 = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.a.b(f40.q(androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.a, 200.0f, 340.0f), fs0.a(10.0f)), Palette.cardBackground, Spacer), 10.0f);
            j9 empty2 = new j9(6.0f);
            boolean changedI04 = oj.h(tabLifecycle) | oj.h(timeFormat);
            Object object4 = oj.K();
            if (changedI04 || object4 == b51) {
                object4 = new InspectorListItems(1, tabLifecycle, timeFormat);
                oj.d0(object4);
            }
            a30.f(24576, 238, empty2, null, Column, null, (Function1<Object, Object>) object4, null, listState3, null, false);
            oj.p(false);
        }
        // Closes the outer column.
        oj.p(true);
        return Unit.INSTANCE;

    }
}
