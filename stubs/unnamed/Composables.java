// Stand-in: a holder of several library members; composableLambda = rememberComposableLambda (see ComposableContent.remember);
// musicIcon = Icons.Rounded.MusicNote.
package unnamed;

public final class Composables {
    private Composables() {
    }

    public static VectorImage musicIcon() {
        return MiscSupport.musicNoteIcon();
    }

    public static ComposableLambdaHolder composableLambda(int key, Object block, Composer composer) {
        return ComposableContent.remember(key, block, composer);
    }
}
