// Stand-in: R8-merged holder; I = rememberComposableLambda (see ComposableContent.remember).
package unnamed;

public final class p71 {
    private p71() {
    }

    public static pi I(int key, Object block, jj composer) {
        return ComposableContent.remember(key, block, composer);
    }
}
