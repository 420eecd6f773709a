// Stand-in: kotlin.jvm.functions.Function2 under the name ContentLambda and SpacerLambda call it by;
// EventCallback is its other name.
package unnamed;

public interface Func2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, FunctionBase {
    @Override
    Object invoke(Object first, Object second);
}
