// Stand-in: kotlinx.coroutines' NotCompleted marker under its obfuscated name.
package unnamed;

public interface tg0 {
}
