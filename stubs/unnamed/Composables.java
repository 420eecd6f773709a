// Stand-in: R8-merged holder; composableLambda = rememberComposableLambda (see ComposableContent.remember).
package unnamed;

public final class Composables {
    private Composables() {
    }

    public static ComposableLambdaHolder composableLambda(int key, Object block, jj composer) {
        return ComposableContent.remember(key, block, composer);
    }
}
