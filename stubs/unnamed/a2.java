// Stand-in: an R8-merged lambda class; variant 19 = the DisposableEffect body of a lazy item. Its body is not
// in the project, so it leaves nothing to dispose.
package unnamed;

public final class a2 implements ey {
    public final int variant;
    public final Object capture;

    public a2(int variant, Object capture) {
        this.variant = variant;
        this.capture = capture;
    }

    @Override
    public Object g(Object scope) {
        return g81.a;
    }
}
