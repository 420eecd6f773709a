// Stand-in: Compose's PaddingValues under the name the files call it by: the padding of each side, in dp.
package unnamed;

public final class fk0 implements ContentScope {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public fk0(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
