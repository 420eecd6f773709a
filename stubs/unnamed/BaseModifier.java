// Stand-in: Modifier.Companion, the empty modifier, under the name the files call it by.
package unnamed;

import java.util.Collections;

public final class BaseModifier extends UiModifier {
    public static final BaseModifier INSTANCE = new BaseModifier();

    private BaseModifier() {
        super(Collections.emptyList());
    }
}
