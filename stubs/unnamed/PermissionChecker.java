// Stand-in: an R8-merged holder of library helpers; here kotlinx's MutableStateFlow(value) factory.
package unnamed;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static <T> q01<T> createStateFlow(T value) {
        return new q01<>(value);
    }
}
