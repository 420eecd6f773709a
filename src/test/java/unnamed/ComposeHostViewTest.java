/*
 * Builds a processor over a temporary event file and seeds it with one device-name command. It
 * then composes a host view that holds a tappable "More" text and as many event-log rows as a
 * mutable integer state holds. The test checks that the first row shows its index, its event type
 * name and its time, and that the second row is absent at first. Tapping "More" then writes the
 * state, and after the main looper idles the next row appears.
 */
package unnamed;

import kotlin.Unit;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeHostViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eventRowsShowTheirTypeAndTextAndATapThatWritesStateRecomposesTheHost() {
        EnvelopeProcessor processor = new EnvelopeProcessor(new EnvelopeStore(new File(folder.getRoot(), "events.jsonl")),
                (event, state) -> Unit.INSTANCE);
        // This command writes the startup events, so the session's event list has rows to render:
        // an identity row first, then a beacon row.
        processor.dispatchCommand(new DeviceNameCommand("Ada"));
        SessionState session = (SessionState) processor.valueCache.getValue();
        List<?> events = session.events;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // Starts at 1, so only index 0 is composed until a tap adds one.
        ComposeState rows = ResultUtil.mutableStateOf(1, BuildConfig.STATE_POLICY);
        Action more = () -> {
            rows.setValue((Integer) rows.getValue() + 1);
            return Unit.INSTANCE;
        };
        // A "more" text made clickable by foundation's clickable (mask 7 forces enabled), then as many event rows
        // of the inspector's list as the state says.
        ComposeHostView host = ScreenTestBase.compose((composer, changed) -> {
            Texts.text("More", androidx.compose.foundation.a.f(BaseModifier.INSTANCE, false, null, more, 7), 0L,
                    MathUtil.sp(12), null, null, 0L, 0L, 0, false, 0, 0, null, (UiComposer) composer, 0, 0, 131060);
            for (int i = 0; i < (Integer) rows.getValue(); i++) {
                // Each pass composes the row for index i of the shared event list, using the same
                // HH:mm:ss formatter that the assertion below uses.
                new EventLogLambda(events, format, 1).invoke(ItemScope.INSTANCE, i, composer, 0);
            }
            return Unit.INSTANCE;
        });

        SocialEvent first = ((StoredEvent) events.get(0)).event;
        List<String> shown = ScreenTestBase.texts(host, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("#1 \u00b7 " + first.getTypeName() + " \u00b7 "
                + format.format(new java.util.Date(first.timestamp()))));
        assertTrue(shown.contains("Identity -> " + session.selfId));
        assertFalse(shown.contains("Beacon updated (\u26a1 Ada)"));

        ScreenTestBase.tap(host, "More");
        // Idling lets the state write recompose the host before its texts are read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenTestBase.texts(host, new ArrayList<>()).contains("Beacon updated (\u26a1 Ada)"));
    }
}
