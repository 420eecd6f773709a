// Stand-in: kotlin.jvm.functions.Function3 under the name the files call it by (a composable lambda with
// a scope receiver: scope, composer, changed).
package unnamed;

public interface TripleCallback extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second, Object third);
}
