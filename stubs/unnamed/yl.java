// Stand-in: kotlin.coroutines.Continuation under the name the files call it by (see Continuation).
package unnamed;

public interface yl extends Continuation {
}
