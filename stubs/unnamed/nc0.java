// Stand-in: Modifier.Companion, the empty modifier, under the name the files call it by.
package unnamed;

import java.util.Collections;

public final class nc0 extends UiModifier {
    public static final nc0 a = new nc0();

    private nc0() {
        super(Collections.emptyList());
    }
}
