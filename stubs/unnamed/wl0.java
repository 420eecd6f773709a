// Stand-in: the composition-local map (PersistentCompositionLocalMap) under its obfuscated name.
package unnamed;

public interface wl0 {
}
