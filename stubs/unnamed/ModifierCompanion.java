// Stand-in: Modifier.Companion, the empty modifier, under the name the files call it by (as instance
// and INSTANCE).
package unnamed;

import java.util.Collections;

public final class ModifierCompanion extends UiModifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion instance = INSTANCE;

    private ModifierCompanion() {
        super(Collections.emptyList());
    }
}
