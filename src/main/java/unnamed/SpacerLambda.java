package unnamed;

import kotlin.Unit;

/**
 * Emits one spacer whose width and height are fixed at construction.
 */
public final class SpacerLambda extends ComposeLambda implements Func2 {
    public final float width;
    public final float height;

    public SpacerLambda(float width, float height) {
        super(2);
        this.width = width;
        this.height = height;
    }

   @Override
   public final Object invoke(Object composerArg, Object obj) {

       UiComposer composer = (UiComposer) composerArg;
       int $changed = ((Number) obj).intValue();
       UiComposerImpl composerImpl;
       // ($changed & 3) == 2 means bit 1 set and bit 0 clear. Only then may the spacer skip, and
       // only if the composer reports skipping.
       if (($changed & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
           composerImpl.skipToGroupEnd();
       } else {
           float width = this.width;
           float height = this.height;
           BaseModifier modifier = BaseModifier.INSTANCE;
           Spacers.spacer(androidx.compose.foundation.layout.c.h(modifier, width, height), composer, 0);
       }

       return Unit.INSTANCE;
   }
}
