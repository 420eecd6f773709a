// Stand-in: a holder of kotlin functions: lazy(LazyThreadSafetyMode.NONE, initializer) and
// kotlin.comparisons.compareValues.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;

public final class Functions {
    private Functions() {
    }

    public static <T> LazyValue<T> lazyOf(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        // This wrapper keeps Object's toString, unlike Kotlin's lazy, which prints the value or a
        // not-initialized notice.
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static int compareValues(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
