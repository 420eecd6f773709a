// Stand-in: the kotlin.jvm.internal.FunctionReferenceImpl made for the controller's ::appendLog (e and
// invoke call it); it is also the mailbox's Logger.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class j3 extends FunctionReferenceImpl implements Function2, Logger {
    public j3(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object level, Object message) {
        ((SpatialBleController) getBoundReceiver()).appendLog((BleLogLevel) level, (String) message);
        return Unit.INSTANCE;
    }

    public Object e(Object level, Object message) {
        return invoke(level, message);
    }

    @Override
    public void error(BleLogLevel level, String message) {
        invoke(level, message);
    }
}
