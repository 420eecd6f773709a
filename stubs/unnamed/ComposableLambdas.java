// Stand-in: rememberComposableLambda(key, block, composer) under the names MainActivity and
// BeaconCardScreen call it by (see ComposableContent.remember).
package unnamed;

public class ComposableLambdas {
    public static ComposableLambdaHolder remember(int key, Object block, jj composer) {
        return ComposableContent.remember(key, block, composer);
    }

    public static ComposableContent rememberLambda(int key, Object block, jj composer) {
        return ComposableContent.remember(key, block, composer);
    }
}
