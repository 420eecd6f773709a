// Stand-in: Compose's semantics Role under the name the files call it by.
package unnamed;

public final class yr0 {
}
