// Stand-in: a holder of several library members; a = Compose's LocalSaveableStateRegistry, none by default.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class bt0 {
    public static final c11 a = new c11((Function0<Object>) () -> null);

    private bt0() {
    }
}
