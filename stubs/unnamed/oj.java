// Stand-in: Compose's ComposerImpl under its obfuscated name. ComposeHostView makes its composer as an
// oj, so it is at once a UiComposerImpl, a ComposerImpl and an oj (see UiComposerImpl).
package unnamed;

public final class oj extends ComposerImpl {
    oj(ComposeHostView host) {
        super(host);
    }
}
