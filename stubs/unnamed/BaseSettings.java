// Stand-in: the base of DefaultSession: three settings and the step it applies.
package unnamed;

public abstract class BaseSettings {
    public final int power;
    public final int mode;
    public final int kind;

    public BaseSettings(int power, int mode, int kind) {
        this.power = power;
        this.mode = mode;
        this.kind = kind;
    }

    public abstract void apply(Scope step, RegexMatch result, Transport base, Receiver callback);
}
