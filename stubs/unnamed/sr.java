// Stand-in: Compose's DragEvent.DragDelta: the packed Offset of the drag.
package unnamed;

public final class sr {
    public final long delta;

    public sr(long delta) {
        this.delta = delta;
    }
}
