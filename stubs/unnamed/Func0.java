// Stand-in: kotlin.jvm.functions.Function0 under the name ContentLambda calls it by.
package unnamed;

public interface Func0 extends cy, FunctionBase {
    @Override
    Object invoke();
}
