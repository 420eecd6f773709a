// Stand-in: Compose's ColumnScope under its obfuscated name (the stand-in passes no scope object).
package unnamed;

public interface kh {
}
