// Stand-in: Compose's IndicationNodeFactory under its obfuscated name.
package unnamed;

public interface g10 extends c10 {
}
