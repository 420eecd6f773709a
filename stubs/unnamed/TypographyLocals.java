// Stand-in: material3's LocalTypography; its default is a plain Typography.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TypographyLocals {
    public static final c11 LOCAL_TYPE_SCALE = new c11((Function0<Object>) TypeScale::new);

    private TypographyLocals() {
    }
}
