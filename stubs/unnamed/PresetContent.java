// Stand-in: the two composable singletons Presets holds; their bodies are not in the project, so they emit
// nothing.
package unnamed;

public enum PresetContent implements gy {
    PRIMARY,
    SECONDARY;

    @Override
    public Object e(Object composer, Object changed) {
        return g81.a;
    }
}
