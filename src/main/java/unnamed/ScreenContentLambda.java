/*
 * Two-argument composable callback whose branch is fixed by the captured id. Id 0 draws an image
 * painter with a modifier and the captured long. Id 1 provides a text style built from the theme's
 * default style to a nested composable block. Any other id renders styled content. Ids 1 and above
 * skip their body when the changed flags show no change and the composer is skipping.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenContentLambda extends ArityLambda implements EventCallback {
    public final int $$id;
    /**
     * Passed as the long argument to the call in every branch.
     */
    public final long $height;
    public final Object $input;
    public final Object $modifier;

    public ScreenContentLambda(long height, Object input, EventCallback content, int id) {
        super(2);
        this.$$id = id;
        this.$height = height;
        this.$input = input;
        this.$modifier = content;
    }

    /**
     * Always stores id 0, whatever id is passed, so instances built this way draw the image.
     */
    public ScreenContentLambda(PainterRef painter, UiModifier modifier, long height, int id) {
        super(2);
        this.$$id = 0;
        this.$input = painter;
        this.$modifier = modifier;
        this.$height = height;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.$$id;
        long height = this.$height;
        Object second = this.$modifier;
        Object input = this.$input;
        switch (id) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The draw call receives flags computed from 1 rather than the incoming changed
                // value.
                ImageComposable.draw((PainterRef) input, (UiModifier) second, height, composer, Timeouts.updateChangedFlags(1));
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                // Low two bits equal to 2 mean the inputs are unchanged. If the composer is also
                // skipping, the group is skipped instead of recomposed.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // The nested block is wrapped under a fixed key so the composer can match it
                    // across recompositions. It captures the input as a content scope and the
                    // second value as a scan config.
                    TextMath.provideTextStyle(height, ((TypeScale) ((ComposerImpl) composer2).consume(TypographyLocals.LOCAL_TYPE_SCALE)).defaultStyle, PermissionChecker.composableLambda(1327513942, new ComposableBlock(5, (ContentScope) input, (ScanConfig) second), composer2), composer2, 384);
                    break;
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    StyledContent.render(height, (TextStyleSpec) input, (EventCallback) second, composer3, 0);
                    break;
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
