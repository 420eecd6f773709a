package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeHostViewTest {

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tapOnClickableWritesStateAndHostShowsNewValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeState taps = ResultUtil.mutableStateOf(0, BuildConfig.STATE_POLICY);
        Action onTap = () -> {
            taps.setValue((Integer) taps.getValue() + 1);
            return UnitValue.INSTANCE;
        };
        // A counter row: a text that reads the state, made clickable by foundation's clickable (mask 7
        // forces enabled), and the SpacerLambda spacer after it.
        EventCallback counter = (composer, changed) -> {
            UiModifier clickable = androidx.compose.foundation.a.f(BaseModifier.INSTANCE, false, null, onTap, 7);
            Texts.text("Taps: " + taps.getValue(), clickable, 0L, MathUtil.sp(16), null, null, 0L, 0L, 0, false, 0, 0,
                    null, (UiComposer) composer, 0, 0, 131060);
            return new SpacerLambda(10.0F, 20.0F).invoke(composer, 0);
        };
        ComposeHostView host = new ComposeHostView(activity);
        host.setContent(new ComposableLambdaHolder(1, true, counter));
        activity.setContentView(host);

        TextView text = findText(host, "Taps: 0");
        assertNotNull(text);
        View spacer = host.getChildAt(1);
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(10.0F * density), spacer.getLayoutParams().width);
        assertEquals(Math.round(20.0F * density), spacer.getLayoutParams().height);

        text.performClick();
        assertEquals(1, taps.getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findText(host, "Taps: 0"));
        findText(host, "Taps: 1").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(host, "Taps: 2"));
    }
}
