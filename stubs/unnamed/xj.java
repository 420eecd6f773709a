// Stand-in: a Function0 lambda class of several bodies under the name the files call it by: variant 0 is ComposeUiNode's
// node constructor (the stand-in composer makes its nodes itself, so it makes none), variant 1 the
// default of LocalIndication (an IndicationNodeFactory that draws nothing), variant 2 (E) the initial
// value of rememberSaveableStateHolder (a SaveableStateHolder).
package unnamed;

public final class xj implements kotlin.jvm.functions.Function0<Object>, NodeFactory, Factory, NodeConstructor {
    public static final xj p = new xj(1);
    public static final xj E = new xj(2);

    private final int variant;

    public xj(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        if (variant == 2) {
            return new ys0();
        }
        return variant == 1 ? new g10() {
        } : null;
    }
}
