// Stand-in: kotlin.jvm.functions.Function2 under the name the files call it by.
package unnamed;

public interface EventCallback extends Func2 {
}
