/*
 * Continuation state for f31.e. m stores the resume result, sets the sign bit of label while
 * keeping its low bits, and calls f31.e again with itself as the only non-null argument.
 */
package unnamed;

/** Continuation of the suspend call {@code f31.e}. */
public final class StateMachineContinuation extends zl {
    public l21 L$0;
    public hn0 L$1;
    public Object result;
    public int label;

    public StateMachineContinuation(yl completion) {
        super(completion);
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return f31.e(null, null, this);
    }
}
