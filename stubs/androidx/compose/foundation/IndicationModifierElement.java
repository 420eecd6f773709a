// Stand-in: Compose's IndicationModifierElement (Modifier.indication; indications draw nothing).
package androidx.compose.foundation;

import unnamed.UiModifier;
import unnamed.g10;
import unnamed.md0;

public final class IndicationModifierElement extends UiModifier {
    public IndicationModifierElement(md0 interactionSource, g10 indication) {
    }
}
