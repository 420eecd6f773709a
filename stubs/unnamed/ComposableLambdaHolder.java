// Stand-in: Compose's ComposableLambdaImpl under the name the files build it by (see ComposableContent);
// every holder is made as one, so it is also a ScanConfig, a pi and a ComposableContent.
package unnamed;

public final class ComposableLambdaHolder extends ScanConfig {
    public ComposableLambdaHolder(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
