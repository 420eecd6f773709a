// Stand-in: Compose's ModifierLocalReadScope.
package unnamed;

public interface LocalReadScope {
    Object readModifierLocal(LocalKey key);
}
