// Stand-in: a lambda class of several bodies; l = the popup's semantics block { popup() }, which sets nothing here.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class f3 implements Function1<Object, Object> {
    public static final f3 l = new f3();

    @Override
    public Object invoke(Object receiver) {
        return Unit.INSTANCE;
    }
}
