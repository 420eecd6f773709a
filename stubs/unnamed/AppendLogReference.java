// Stand-in: the kotlin.jvm.internal.FunctionReferenceImpl made for the controller's ::appendLog; it is also the
// Logger of the advertiser and the mailbox.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AppendLogReference extends FunctionReferenceImpl implements Function2, Logger {
    public AppendLogReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object level, Object message) {
        ((SpatialBleController) getBoundReceiver()).appendLog((BleLogLevel) level, (String) message);
        return Unit.INSTANCE;
    }

    @Override
    public void log(BleLogLevel level, String message) {
        invoke(level, message);
    }
}
