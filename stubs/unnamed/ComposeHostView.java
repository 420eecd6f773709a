// Stand-in: Compose's ComposeView. It composes its content and shows the emitted tree as plain Android
// views, rebuilt after each composition: TextView for text, EditText for text fields, Switch, Button,
// vertical and horizontal LinearLayouts for columns, rows and lazy lists (every item composed), FrameLayout
// for boxes (children placed by their align, else by the box's content alignment), a plain view for spacers
// and icons, and a bottom sheet as an overlay over a scrim that dismisses it. Modifiers give the views their
// click action, background colour, padding, size, weight, offset and scrolling; a root that fills its size
// fills the window. A state write recomposes, on the main looper, the attached hosts whose composition read
// it; effects run in the host's main scope, which is cancelled when the host is detached. It does not lay
// out or draw like Compose.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.compose.foundation.BackgroundElement;
import androidx.compose.foundation.ClickableElement;
import androidx.compose.foundation.ScrollingLayoutElement;
import androidx.compose.foundation.layout.BoxChildDataElement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.OffsetPxElement;
import androidx.compose.foundation.layout.PaddingElement;
import androidx.compose.foundation.layout.SizeElement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public class ComposeHostView extends FrameLayout {
    /** The host composing on the main thread, if any; states it reads register it. */
    static ComposeHostView composing;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicBoolean pending = new AtomicBoolean();
    private Object content;
    private ComposerImpl composer;
    private CoroutineScope scope;

    public ComposeHostView(Context context) {
        super(context);
    }

    /**
     * The parent context is ignored here, unlike Compose's ComposeView, which composes as a child
     * of it, so nothing such as composition locals flows in from an enclosing composition.
     */
    public void setParentCompositionContext(CompositionContext parent) {
    }

    /** Sets the content (a two-argument composable) and composes it. */
    public void setContent(Object content) {
        this.content = content;
        recompose();
    }

    /** Schedules a recomposition of this host (from any thread). */
    void scheduleRecompose() {
        if (pending.compareAndSet(false, true)) {
            // The recomposition is posted to the main looper instead of waiting for the next frame
            // as Compose's recomposer does, and the pending flag folds many writes into one pass.
            main.post(this::recomposeIfAttached);
        }
    }

    CoroutineScope scope() {
        if (scope == null) {
            scope = CoroutineScopeKt.MainScope();
        }
        return scope;
    }

    /** A write while detached leaves the recomposition pending until the host is attached. */
    private void recomposeIfAttached() {
        if (isAttachedToWindow()) {
            recompose();
        }
    }

    private void recompose() {
        pending.set(false);
        if (content == null) {
            return;
        }
        if (composer == null) {
            composer = new ComposerImpl(this);
        }
        EmittedNode root;
        composing = this;
        try {
            root = composer.compose(content);
        } finally {
            composing = null;
        }
        // Each recomposition throws away and rebuilds every view, so view state such as a field's
        // focus and cursor is not carried over, whereas Compose keeps its nodes between
        // compositions.
        removeAllViews();
        List<View> overlays = new ArrayList<>();
        for (EmittedNode child : root.children) {
            View view = build(child, -1, overlays);
            if (view != null) {
                addView(view);
            }
        }
        for (View overlay : overlays) {
            addView(overlay, new FrameLayout.LayoutParams(MATCH, MATCH));
        }
    }

    /** A root that fills its size (fillMaxSize) takes all the room it is offered, as Compose's root does. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams params = getChildAt(i).getLayoutParams();
            widthSpec = params.width == MATCH ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY) : widthSpec;
            heightSpec = params.height == MATCH ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSpec), MeasureSpec.EXACTLY) : heightSpec;
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (composer == null || pending.get()) {
            recompose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (composer != null) {
            composer.dispose();
            composer = null;
        }
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
            scope = null;
        }
        super.onDetachedFromWindow();
    }

    private int px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    @SuppressWarnings("unchecked")
    private static void call(Object callback, Object... args) {
        if (args.length == 0) {
            ((Function0<Object>) callback).invoke();
        } else {
            ((Function1<Object, Object>) callback).invoke(args[0]);
        }
    }

    /** The view of a node with its layout parameters, or null for a sheet (added to overlays instead). */
    private View build(EmittedNode node, int parentOrientation, List<View> overlays) {
        Context context = getContext();
        View view;
        switch (node.kind) {
            case "column":
            case "lazy":
            case "row": {
                LinearLayout layout = new LinearLayout(context);
                int orientation = node.kind.equals("row") ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL;
                layout.setOrientation(orientation);
                float spacing = 0.0F;
                if (node.policy != null) {
                    int gravity = 0;
                    for (Object value : new Object[] {node.policy.arrangement, node.policy.alignment}) {
                        if (value instanceof LayoutAlignment) {
                            gravity |= ((LayoutAlignment) value).gravity;
                            spacing += ((LayoutAlignment) value).spacing;
                        }
                    }
                    layout.setGravity(gravity == 0 ? Gravity.START | Gravity.TOP : gravity);
                }
                addChildren(layout, node, orientation, px(spacing), overlays);
                view = layout;
                break;
            }
            case "text": {
                TextView text = new TextView(context);
                styleText(text, node);
                view = text;
                break;
            }
            case "field": {
                EditText field = new EditText(context);
                field.setText(node.text);
                field.setHint(node.hint);
                field.setEnabled(node.enabled);
                if (node.singleLine) {
                    field.setSingleLine(true);
                } else {
                    field.setMaxLines(node.maxLines);
                }
                if (node.error != null) {
                    field.setError(node.error);
                }
                final String value = node.text == null ? "" : node.text;
                final Object onValueChange = node.action;
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!s.toString().equals(value)) {
                            call(onValueChange, s.toString());
                        }
                    }
                });
                view = field;
                break;
            }
            case "switch": {
                Switch toggle = new Switch(context);
                toggle.setChecked(node.checked);
                final Object onCheckedChange = node.action;
                toggle.setOnCheckedChangeListener((button, checked) -> call(onCheckedChange, checked));
                view = toggle;
                break;
            }
            case "button": {
                Button button = new Button(context);
                button.setText(node.allText());
                button.setEnabled(node.enabled);
                if (node.hasColor) {
                    button.setBackgroundColor((int) node.color);
                }
                final Object onClick = node.action;
                button.setOnClickListener(v -> call(onClick));
                view = button;
                break;
            }
            case "icon":
                view = plainView(context);
                view.setContentDescription(node.text);
                view.setMinimumWidth(px(24.0F));
                view.setMinimumHeight(px(24.0F));
                if (node.hasColor) {
                    view.setBackgroundColor((int) node.color);
                }
                break;
            case "sheet": {
                FrameLayout layer = new FrameLayout(context);
                View scrim = new View(context);
                scrim.setBackgroundColor(0x99000000);
                final Object onDismiss = node.action;
                scrim.setOnClickListener(v -> call(onDismiss));
                layer.addView(scrim, new FrameLayout.LayoutParams(MATCH, MATCH));
                LinearLayout sheet = new LinearLayout(context);
                sheet.setOrientation(LinearLayout.VERTICAL);
                sheet.setClickable(true);
                if (node.hasColor) {
                    sheet.setBackgroundColor((int) node.color);
                }
                addChildren(sheet, node, LinearLayout.VERTICAL, 0, overlays);
                layer.addView(sheet, new FrameLayout.LayoutParams(MATCH, WRAP, Gravity.BOTTOM));
                overlays.add(layer);
                return null;
            }
            case "spacer":
                view = plainView(context);
                break;
            default: {
                FrameLayout box = new FrameLayout(context);
                addChildren(box, node, -1, 0, overlays);
                view = box;
            }
        }
        return applyModifier(view, node.modifier, parentOrientation);
    }

    private void addChildren(ViewGroup parent, EmittedNode node, int orientation, int spacing, List<View> overlays) {
        for (EmittedNode child : node.children) {
            View view = build(child, orientation, overlays);
            if (view == null) {
                continue;
            }
            if (spacing > 0 && parent.getChildCount() > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (orientation == LinearLayout.HORIZONTAL) {
                    params.leftMargin += spacing;
                } else {
                    params.topMargin += spacing;
                }
            }
            if (parent instanceof FrameLayout) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                FrameLayout.LayoutParams placed = new FrameLayout.LayoutParams(params);
                boolean byBox = params.gravity == -1 && node.policy != null && node.policy.alignment instanceof LayoutAlignment;
                placed.gravity = byBox ? ((LayoutAlignment) node.policy.alignment).gravity : params.gravity;
                view.setLayoutParams(placed);
            }
            parent.addView(view);
        }
    }

    /** A spacer or an icon: the size its modifier gives, else its minimum, and no more. */
    private static View plainView(Context context) {
        return new View(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(getSuggestedMinimumHeight(), heightSpec));
            }
        };
    }

    private void styleText(TextView text, EmittedNode node) {
        text.setText(node.text);
        if (node.hasColor) {
            text.setTextColor((int) node.color);
        }
        float size = TextUnits.toSp(node.fontSize);
        // An unset size becomes 14sp here instead of coming from the theme's text style. Any
        // weight of 600 or more renders bold and anything lighter renders normal, where Compose
        // asks the font for the exact weight.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size > 0.0F ? size : 14.0F);
        Typeface family = node.fontFamily instanceof Typeface ? (Typeface) node.fontFamily : Typeface.DEFAULT;
        boolean bold = node.fontWeight instanceof FontWeight && ((FontWeight) node.fontWeight).weight >= 600;
        text.setTypeface(Typeface.create(family, bold ? Typeface.BOLD : Typeface.NORMAL));
        text.setMaxLines(node.maxLines);
    }

    /** Gives the view what its modifier's elements ask for and returns it, or the scroll view holding it. */
    private View applyModifier(View view, UiModifier modifier, int parentOrientation) {
        int width = WRAP;
        int height = WRAP;
        float weight = 0.0F;
        int[] padding = new int[4];
        int scroll = 0;
        int gravity = -1;
        for (UiModifier element : modifier.elements()) {
            if (element instanceof FillElement) {
                FillElement fill = (FillElement) element;
                width = fill.width ? MATCH : width;
                height = fill.height ? MATCH : height;
            } else if (element instanceof SizeElement) {
                SizeElement size = (SizeElement) element;
                // When the bounds differ, only the minimum is applied; the maximum, which
                // Compose's size modifiers enforce, is not.
                if (size.minWidth == size.maxWidth) {
                    width = px(size.minWidth);
                } else if (!Float.isNaN(size.minWidth)) {
                    view.setMinimumWidth(px(size.minWidth));
                }
                if (size.minHeight == size.maxHeight) {
                    height = px(size.minHeight);
                } else if (!Float.isNaN(size.minHeight)) {
                    view.setMinimumHeight(px(size.minHeight));
                }
            } else if (element instanceof PaddingElement) {
                PaddingElement pad = (PaddingElement) element;
                // Start and end go to left and right whatever the layout direction, unlike
                // Compose, which mirrors them in right-to-left layouts.
                padding[0] += px(pad.start);
                padding[1] += px(pad.top);
                padding[2] += px(pad.end);
                padding[3] += px(pad.bottom);
            } else if (element instanceof LayoutWeightElement) {
                weight = ((LayoutWeightElement) element).weight;
            } else if (element instanceof BackgroundElement) {
                BackgroundElement background = (BackgroundElement) element;
                // A brush background draws nothing here, whereas Compose paints the brush.
                if (background.brush == null) {
                    view.setBackgroundColor((int) background.color);
                }
            } else if (element instanceof ClickableElement) {
                ClickableElement clickable = (ClickableElement) element;
                if (clickable.enabled) {
                    final Function0<Object> onClick = clickable.onClick;
                    view.setOnClickListener(v -> call(onClick));
                }
            } else if (element instanceof BoxChildDataElement && ((BoxChildDataElement) element).alignment instanceof LayoutAlignment) {
                gravity = ((LayoutAlignment) ((BoxChildDataElement) element).alignment).gravity;
            } else if (element instanceof OffsetPxElement) {
                // The offset is read once, while building and with a null density, not at each
                // placement as Compose's offset modifier reads its lambda.
                long offset = (Long) ((OffsetPxElement) element).offset.invoke(null);
                view.setTranslationX((int) (offset >> 32));
                view.setTranslationY((int) offset);
            } else if (element instanceof ScrollingLayoutElement) {
                // The scroll state is not used, so each rebuilt scroll view starts at its top or
                // left edge.
                scroll = ((ScrollingLayoutElement) element).vertical ? 1 : 2;
            }
        }
        view.setPadding(view.getPaddingLeft() + padding[0], view.getPaddingTop() + padding[1],
                view.getPaddingRight() + padding[2], view.getPaddingBottom() + padding[3]);
        if (weight > 0.0F && parentOrientation == LinearLayout.HORIZONTAL) {
            width = 0;
        } else if (weight > 0.0F && parentOrientation == LinearLayout.VERTICAL) {
            height = 0;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height, weight);
        params.gravity = gravity;
        if (scroll == 0) {
            view.setLayoutParams(params);
            return view;
        }
        FrameLayout scroller = scroll == 1 ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
        scroller.addView(view, scroll == 1 ? new FrameLayout.LayoutParams(MATCH, WRAP) : new FrameLayout.LayoutParams(WRAP, MATCH));
        scroller.setLayoutParams(params);
        return scroller;
    }
}
