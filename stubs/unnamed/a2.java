// Stand-in: a lambda class of several bodies; variant 19 = the DisposableEffect body of a lazy item. Its body is not
// in the project, so it leaves nothing to dispose.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a2 implements Function1<Object, Object> {
    public final int variant;
    public final Object capture;

    public a2(int variant, Object capture) {
        this.variant = variant;
        this.capture = capture;
    }

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
