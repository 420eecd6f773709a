/*
 * Continuation frame that stores the resumed input, sets the top bit of state and re-enters
 * owner.run, passing itself as the continuation.
 */
package unnamed;

public final class ResumableContinuation extends BaseContinuation {
  public ContinuationOwner caller;
  public Object data;
  public Object input;
  public int state;
  public final ContinuationOwner owner;

  public ResumableContinuation(ContinuationOwner owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object input) {
    this.input = input;
    this.state |= Integer.MIN_VALUE;
    return this.owner.run(null, this);
  }
}
