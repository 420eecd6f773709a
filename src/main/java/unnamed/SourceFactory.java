/*
 * Spec whose runners are built from the three parts of a single SourceHandle. Equality and hashing
 * depend only on that handle.
 */
package unnamed;

public final class SourceFactory implements Spec {
    public final SourceHandle source;

    public SourceFactory(SourceHandle sourceHandle) {
        this.source = sourceHandle;
    }

    @Override // unnamed.Spec
    public final SpecRunner create(Converter converter) {
        SourceHandle sourceHandle = this.source;
        // The converter argument is not consulted. Each call builds a fresh BasicRunner from
        // first, second and third, wrapped in a WrappingRunner.
        return new WrappingRunner(new BasicRunner(sourceHandle.first, sourceHandle.second, sourceHandle.third));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof SourceFactory) && ((SourceFactory) obj).source.equals(this.source);
    }

    @Override
    public final int hashCode() {
        // Only source varies between instances, and the other terms are constants
        // (Long.hashCode(0L) is 0). Factories that are equal therefore always hash alike.
        int hashCode = this.source.hashCode() * 31;
        int combined = (CommonUtils.hashOf(1) + hashCode) * 31;
        return Long.hashCode(0L) + combined;
    }
}
