/*
 * Static-only class whose initializer prepares names used for coroutine stack traces. It builds an
 * artificial frame with the class name "_COROUTINE." followed by CoroutineFrameMarker's simple
 * name, placed at this initializer's own file and line. It also resolves the canonical names of
 * BaseContinuationImpl and of this class. VALUE is always 0.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import unnamed.stdlib.Result;

public abstract class StackTraceRecovery {
    public static final int VALUE;

    static {
        VALUE = 0;
        Throwable marker = new Exception();
        String simpleName = CoroutineFrameMarker.class.getSimpleName();
        // Frame 0 of a freshly created Exception is the point of creation. The element therefore
        // reuses this initializer's file name and line number.
        StackTraceElement element = marker.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        // Class names are resolved at runtime, falling back to the known names if the lookup fails.
        Object canonicalName;
        try {
            canonicalName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable t) {
            canonicalName = new Failure(t);
        }
        // When no failure was recorded, the object holds the name string itself, which is why the
        // cast succeeds. Otherwise the fixed literal name is used.
        String baseContinuationName = (String) (Result.exceptionOrNull(canonicalName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : canonicalName);
        Object ownCanonicalName;
        try {
            ownCanonicalName = StackTraceRecovery.class.getCanonicalName();
        } catch (Throwable t) {
            ownCanonicalName = new Failure(t);
        }
        String recoveryName = (String) (Result.exceptionOrNull(ownCanonicalName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : ownCanonicalName);
    }
}
