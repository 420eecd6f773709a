// Stand-in: Compose's DragGestureNode, reduced to the channel its drag events go to (w, none when null).
package unnamed;

public final class js {
    public lw0 w;
}
