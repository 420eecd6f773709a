// Stand-in: Compose's TweenSpec: duration (first), delay (second) and easing (third).
package unnamed;

public final class SourceHandle {
    public final int first;
    public final int second;
    public final Object third;

    public SourceHandle(int first, int second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
