// Stand-in: Compose's MutableState under its obfuscated name.
package unnamed;

public interface ee0 extends ValueState {
}
