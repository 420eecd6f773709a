// Stand-in: a lambda class of several bodies; variant 0 = a popup's { currentContent() }: composes the content
// held in the state.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class p6 implements Function2<Object, Object, Object> {
    public final ee0 state;
    public final int variant;

    public p6(ee0 state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        return ((Function2<Object, Object, Object>) state.getValue()).invoke(composer, 0);
    }
}
