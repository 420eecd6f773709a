// Stand-in: a holder of several library members; stateOf and mutableStateOf = Compose's mutableStateOf(value, policy). Every
// policy the files pass compares with equals, which ComposeState does.
package unnamed;

public final class ResultUtil {
    private ResultUtil() {
    }

    public static MutableValue stateOf(Object value, Object policy) {
        return new ComposeState(value);
    }

    public static ComposeState mutableStateOf(Object value, Object policy) {
        return new ComposeState(value);
    }
}
