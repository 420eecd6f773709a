// Stand-in: Compose's Modifier, the one modifier type (the files also call it Modifier and qc0). A
// modifier is the empty modifier, one element (a subclass such as ClickableElement) or a chain of
// elements, outermost first. ComposeHostView reads the elements of each node's modifier.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class UiModifier {
    private final List<UiModifier> parts;

    /** An element. */
    protected UiModifier() {
        this.parts = null;
    }

    /** The empty modifier (no parts) or a chain. */
    protected UiModifier(List<UiModifier> parts) {
        this.parts = parts;
    }

    public final List<UiModifier> elements() {
        return parts == null ? Collections.singletonList(this) : parts;
    }

    public final UiModifier then(UiModifier other) {
        if (other == null || other.elements().isEmpty()) {
            return this;
        }
        if (elements().isEmpty()) {
            return other;
        }
        List<UiModifier> chain = new ArrayList<>(elements());
        chain.addAll(other.elements());
        return new UiModifier(Collections.unmodifiableList(chain));
    }

    public final UiModifier d(UiModifier other) {
        return then(other);
    }

    @SuppressWarnings("unchecked")
    public final boolean all(Object predicate) {
        for (UiModifier element : elements()) {
            if (!(Boolean) ((Function1<Object, Object>) predicate).invoke(element)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public final Object foldIn(Object initial, Object operation) {
        Object result = initial;
        for (UiModifier element : elements()) {
            result = ((Function2<Object, Object, Object>) operation).invoke(result, element);
        }
        return result;
    }

    /** The first element of the given class, or null. */
    public final <T> T find(Class<T> type) {
        for (UiModifier element : elements()) {
            if (type.isInstance(element)) {
                return type.cast(element);
            }
        }
        return null;
    }
}
