// Stand-in: Compose's ComposableLambdaImpl under the name Presets and ScreenContentLambda call it by; every
// holder is made as a ComposableLambdaHolder, which is one (see ComposableContent).
package unnamed;

public class ScanConfig extends pi {
    public ScanConfig(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
