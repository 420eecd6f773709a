// Stand-in: an R8-merged lambda class; l = the popup's semantics block { popup() }, which sets nothing here.
package unnamed;

public final class f3 implements ey {
    public static final f3 l = new f3();

    @Override
    public Object g(Object receiver) {
        return g81.a;
    }
}
