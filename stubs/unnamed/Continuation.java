// Stand-in: kotlin.coroutines.Continuation under the name the files call it by (yl and SuspendCallback
// are its other names).
package unnamed;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
