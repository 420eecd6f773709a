// Stand-in: kotlin.Lazy under the name EnvelopeProcessor calls it by.
package unnamed;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
