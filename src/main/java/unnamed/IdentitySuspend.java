package unnamed;

public final class IdentitySuspend extends zl {
    public IdentitySuspend(yl completion, an context) {
        super(completion, context);
    }

    @Override
    public final Object m(Object result) {
        // Passes result through ip0.o before returning it unchanged.
        ip0.o(result);
        return result;
    }
}
