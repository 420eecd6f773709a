// Stand-in: kotlin.jvm.functions.Function1 under the name the files call it by.
package unnamed;

public interface ValueHandler extends Func1 {
}
