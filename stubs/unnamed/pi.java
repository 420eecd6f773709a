// Stand-in: Compose's ComposableLambdaImpl under the name the files call it by (see ComposableContent).
package unnamed;

public class pi extends ComposableContent {
    public pi(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
