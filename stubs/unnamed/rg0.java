// Stand-in: kotlinx.coroutines.NonDisposableHandle (d), a handle that is both a DisposableHandle and a ChildHandle.
package unnamed;

public final class rg0 implements jq, wf {
    public static final rg0 d = new rg0();

    private rg0() {
    }
}
