// Stand-in: Compose's ComposerImpl under the name the files call it by. ComposeHostView makes its composer as
// a ComposerImpl, so it is at once a UiComposerImpl and a ComposerImpl (see UiComposerImpl).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ComposerImpl extends UiComposerImpl {
    ComposerImpl(ComposeHostView host) {
        super(host);
    }

    // ReusableContentHost's reads of ComposerImpl internals (ComposableBlock 10). W = startReusableGroup and
    // O() = skipReaderToGroupEnd; the stand-in keeps its slots in its groups, so the node count (k), reader
    // (F), change list (L), invalidations (r) and reusing flags (x, y) are plain values it never changes.
    public int k;
    public final wx0 F = new wx0();
    public final kj L = new kj();
    public final List r = new ArrayList();
    public boolean x;
    public int y = -1;

    public void W(Object dataKey) {
        startGroup(207);
    }

    public void O() {
    }
}
