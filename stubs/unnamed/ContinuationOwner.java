// Stand-in: the owner of the suspend function ResumableContinuation resumes; run re-enters it.
package unnamed;

public interface ContinuationOwner {
    Object run(Object input, kotlin.coroutines.Continuation<Object> continuation);
}
