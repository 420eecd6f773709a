// Stand-in: kotlin.Function, the common supertype the files give their zero-, one- and two-argument
// callbacks (Func0, Func1, Func2).
package unnamed;

public interface FunctionBase extends kotlin.Function<Object> {
}
