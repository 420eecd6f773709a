// Stand-in: kotlin.coroutines.Continuation under the name NoOpCallback calls it by (see Continuation).
package unnamed;

public interface SuspendCallback extends Continuation {
}
