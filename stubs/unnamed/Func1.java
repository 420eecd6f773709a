// Stand-in: kotlin.jvm.functions.Function1 under the name ContentLambda calls it by; Consumer,
// ValueHandler, ValueChangeAction and UnaryFunction are its other names.
package unnamed;

public interface Func1 extends kotlin.jvm.functions.Function1<Object, Object>, FunctionBase {
    @Override
    Object invoke(Object value);
}
