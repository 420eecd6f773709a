// Stand-in: the source a SourceHolder holds.
package unnamed;

public interface SourceValue {
}
