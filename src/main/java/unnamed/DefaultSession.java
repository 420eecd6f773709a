/*
 * Settings subclass whose apply ignores the step and match and passes base and callback to
 * ComparableUtils.process; DEFAULT is the shared instance.
 */
package unnamed;

public final class DefaultSession extends BaseSettings {
    public static final DefaultSession DEFAULT = new DefaultSession(0, 0, 3);
    public DefaultSession(int power, int mode, int kind) {
        super(power, mode, kind);
    }
    @Override
    public final void apply(Scope step, RegexMatch result, Transport base, Receiver callback) {
        ComparableUtils.process(base, callback);
    }
}
