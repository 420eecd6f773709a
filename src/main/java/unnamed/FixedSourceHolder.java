/*
 * Holds one source value that never changes: isVariable always returns false, and getSource
 * returns the constructor's value.
 */
package unnamed;

public final class FixedSourceHolder implements SourceHolder {
    public final SourceValue source;

    public FixedSourceHolder(SourceValue source) {
        this.source = source;
    }

    @Override
    public final boolean isVariable() {
        return false;
    }

    @Override
    public final SourceValue getSource() {
        return this.source;
    }
}
