// Stand-in: kotlin.jvm.functions.Function0 under the name ContentLambda calls it by.
package unnamed;

public interface Func0 extends kotlin.jvm.functions.Function0<Object>, FunctionBase {
    @Override
    Object invoke();
}
