// Stand-in: kotlin.jvm.internal.DefaultConstructorMarker, the never-passed marker of synthetic constructors.
package unnamed;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
