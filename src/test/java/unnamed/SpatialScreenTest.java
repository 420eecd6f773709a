package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The main screen as MainActivity composes it, with the controller's state and callbacks that record their calls. */
public class SpatialScreenTest extends ScreenTestBase {
    private Action action(String name) {
        return () -> record(name);
    }

    private ValueHandler handler(String name) {
        return value -> record(name, value);
    }

    private EventCallback callback(String name) {
        return (first, second) -> record(name, first, second);
    }

    private ComposeHostView screen(ConnectionState state) {
        return compose((composer, changed) -> {
            SpatialScreen.render(state, action("permissions"), action("bluetooth"), handler("broadcast"), callback("save"),
                    action("rotate"), callback("hi"), handler("read"), handler("hi back"), callback("chat"), handler("not now"),
                    handler("mute"), handler("unmute"), action("clear log"), action("clear events"), handler("url"),
                    handler("track"), action("access"), (UiComposer) composer, 0);
            return UnitValue.INSTANCE;
        });
    }

    /** Types text into the open sheet's field with that hint. */
    private static void type(ComposeHostView host, String hint, String text) {
        ((EditText) first(sheet(host), view -> view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))))
                .setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The open bottom sheet: the host's last view, over the screen. */
    private static View sheet(ComposeHostView host) {
        return host.getChildAt(host.getChildCount() - 1);
    }

    @Test
    public void thePromptsShowWhilePermissionOrBluetoothIsMissingAndCallTheirCallbacks() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        controller.syncScanning();
        tap(screen(ui()), "Grant permissions");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(adapter).setEnabled(false);
        controller.syncScanning();
        ComposeHostView host = screen(ui());
        assertNull(find(host, "Grant permissions"));
        tap(host, "Turn on Bluetooth");
        assertEquals(Arrays.asList("permissions", "bluetooth"), calls);
    }

    @Test
    public void theBroadcastSwitchHandsOnItsNewValue() {
        controller.syncScanning();
        ConnectionState state = ui();
        ComposeHostView host = screen(state);
        assertNull(find(host, "Turn on Bluetooth"));
        Switch broadcast = (Switch) ((ViewGroup) find(host, "Broadcast my card").getParent()).getChildAt(1);
        broadcast.performClick();
        assertEquals(Arrays.asList("broadcast", !state.advertising), calls);
    }

    @Test
    public void theEditorSavesTheEditedCardAndRefusesAnEmptyName() {
        ComposeHostView host = screen(ui());
        tap(host, "Edit card");
        shadowOf(Looper.getMainLooper()).idle();
        type(host, "Display name", "");
        Button save = (Button) find(host, "Save & Broadcast");
        assertFalse(save.isEnabled());
        type(host, "Display name", "Ada L.");
        type(host, "Name on your card", "@ada");
        tap(host, "Save & Broadcast");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("save", calls.get(0));
        assertEquals("Ada L.", ((SelfProfile) calls.get(1)).displayName);
        assertEquals("@ada", ((ProfileData) calls.get(2)).handle);
        assertNull(find(host, "Your Room Card"));
    }

    @Test
    public void aPeersSheetSaysHiWithANote() throws Exception {
        ComposeHostView host = screen(twoPeers());
        tap(host, "Dancing");
        shadowOf(Looper.getMainLooper()).idle();
        type(host, "Say something nice", "Love your moves");
        tap(sheet(host), "\ud83d\udc4b Say hi");
        assertEquals(Arrays.asList("hi", "d4e5f6", "Love your moves"), calls);
    }

    @Test
    public void aMatchedPeersSheetMarksTheChatReadAndSends() throws Exception {
        twoPeers();
        long now = System.currentTimeMillis();
        controller.eventLog.appendEvent(new ConnectedEvent("e1", now, "a1b2c3", "Ada", "\ud83c\udfb8", null));
        controller.eventLog.appendEvent(new ChatMessageEvent("e2", now, "m1", "a1b2c3", "Table by the window?"));
        controller.refreshState();
        ComposeHostView host = screen(ui());
        tap(host, "Coffee by the window");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(sheet(host), "Table by the window?"));
        type(host, "Message Ada", "On my way");
        tap(sheet(host), "Send");
        assertEquals(Arrays.asList("read", "a1b2c3", "chat", "a1b2c3", "On my way"), calls);
    }

    @Test
    public void theInspectorSheetOpensAndClears() {
        ConnectionState state = ui();
        ComposeHostView host = screen(state);
        tap(host, "Inspector");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(sheet(host), "BLE & Event Store Inspector"));
        tap(host, "Clear log");
        tap(host, "Event Store (" + state.events.size() + ")");
        shadowOf(Looper.getMainLooper()).idle();
        tap(host, "Clear events");
        assertEquals(Arrays.asList("clear log", "clear events"), calls);
    }
}
