/*
 * Builds, once during class initialization, a dispatcher bound to a Handler on Android's main
 * Looper. It reads the fast-service-loader system property, collects the available
 * DispatcherFactory instances and keeps the first one found. When a factory and a main Looper both
 * exist, it wraps a Handler for that Looper in a MainHandlerDispatcher stored in mainDispatcher.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherHolder {
    public static final MainHandlerDispatcher mainDispatcher;

    static {
        int flag = RuntimeFlags.value;
        Object dispatcher = null;
        String fastServiceLoader = null;
        // A SecurityException leaves fastServiceLoader null instead of failing class initialization.
        try {
            fastServiceLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (fastServiceLoader != null) {
            Boolean.parseBoolean(fastServiceLoader);
        }

        Iterator factories;
        try {
            // The list holds one DispatcherFactory. Any Throwable raised while building it is
            // rethrown as a ServiceConfigurationError that keeps the original as its cause.
            factories = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        } catch (Throwable e2) {
            throw new ServiceConfigurationError(e2.getMessage(), e2);
        }
        IteratorSequence sequence = new IteratorSequence(1, factories);

        Iterator main = SequenceUtils.toList(new OnceSequence(sequence)).iterator();
        if (main.hasNext()) {
            dispatcher = main.next();
            if (main.hasNext()) {
                // the remaining factories are read but only the first one is used
                do {
                    main.next();
                } while (main.hasNext());
            }
        }

        MainHandlerDispatcher result = null;
        // Without a factory or a main Looper, Preconditions.illegalState is called and result
        // remains null.
        if (dispatcher != null) {
            Looper mainLooper = Looper.getMainLooper();

            if (mainLooper != null) {
                result = new MainHandlerDispatcher(Handlers.forLooper(mainLooper));
            } else {
                Preconditions.illegalState("The main looper is not available");
            }
        } else {
            Preconditions.illegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = result;
    }
}
