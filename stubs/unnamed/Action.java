// Stand-in: kotlin.jvm.functions.Function0 (a click or dismiss callback) under the name the files call it
// by; it is also a Func0.
package unnamed;

public interface Action extends Func0 {
}
