// Stand-in: kotlin.jvm.functions.Function4 under the name the files call it by (a lazy-list item:
// item scope, index, composer, changed).
package unnamed;

public interface Func4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>, FunctionBase {
}
