// Stand-in: Compose's ComposableLambdaImpl under its obfuscated name (see ComposableContent).
package unnamed;

public class pi extends ComposableContent {
    public pi(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
