// Stand-in: a lambda class of several bodies; variant 1 = a popup's onSizeChanged callback. Nothing is measured
// here, so it changes nothing.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class m6 implements Function1<Object, Object> {
    public final vn0 layout;
    public final int variant;

    public m6(vn0 layout, int variant) {
        this.layout = layout;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object size) {
        return Unit.INSTANCE;
    }
}
