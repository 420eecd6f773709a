/*
 * Abstract Binder base for ServiceApi implementations, with DEFAULT_CODE fixed at 0.
 */
package unnamed;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements ServiceApi {
    public static final int DEFAULT_CODE = 0;
}
