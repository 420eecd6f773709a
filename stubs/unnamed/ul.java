// Stand-in: a lambda class of several bodies under the name the files call it by; variant 2 is the factory of
// Modifier.indication for an indication that is not an IndicationNodeFactory. Indications draw nothing,
// so it adds no element.
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ul extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    public final int d;
    public final Object e;
    public final Object f;

    public ul(int variant, Object first, Object second) {
        super(3);
        this.d = variant;
        this.e = first;
        this.f = second;
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        return nc0.a;
    }
}
