// Stand-in: Compose's SaveableStateHolderImpl: c = the parent SaveableStateRegistry, d = its Saver.
package unnamed;

public final class ys0 {
    public static final ValueSaver d = new ValueSaver();

    public zs0 c;
}
