// Stand-in: Compose's ComposableLambdaImpl, the holder of a composable lambda (the files also call it pi
// and ComposableLambdaHolder, its subclasses). A call with 2 (composer, changed), 3 (scope, composer,
// changed) or 4 (scope, index, composer, changed) arguments runs the block in a restart group keyed by the
// holder's key; the block may be any Kotlin function type.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public class ComposableContent implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>, Function4<Object, Object, Object, Object, Object> {
    public final int key;
    public final boolean tracked;
    public Object block;

    public ComposableContent(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** rememberComposableLambda: one holder a call site, kept across compositions, with the latest block. */
    public static ComposableLambdaHolder remember(int key, Object block, Composer composer) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        Object holder = impl.rememberedValue();
        if (holder == ComposerSentinels.EMPTY) {
            holder = new ComposableLambdaHolder(key, true, block);
            impl.updateRememberedValue(holder);
        }
        ((ComposableContent) holder).block = block;
        return (ComposableLambdaHolder) holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(key);
        Object result = ((Function2<Object, Object, Object>) block).invoke(composer, changed);
        impl.endRestartGroup();
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(key);
        Object result = ((Function3<Object, Object, Object, Object>) block).invoke(scope, composer, changed);
        impl.endRestartGroup();
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(key);
        Object result = ((Function4<Object, Object, Object, Object, Object>) block).invoke(scope, index, composer, changed);
        impl.endRestartGroup();
        return result;
    }
}
