// Stand-in: Compose's ComposerImpl under the name the files call it by (see UiComposerImpl).
package unnamed;

public class ComposerImpl extends UiComposerImpl {
    ComposerImpl(ComposeHostView host) {
        super(host);
    }
}
