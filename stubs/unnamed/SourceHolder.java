// Stand-in: a holder of a source that may vary (FixedSourceHolder's never does).
package unnamed;

public interface SourceHolder {
    boolean isVariable();

    SourceValue getSource();
}
