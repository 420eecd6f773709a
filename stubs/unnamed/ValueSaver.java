// Stand-in: Compose's Saver, the value rememberSaveable saves and restores through; nothing is saved here.
package unnamed;

public final class ValueSaver {
}
