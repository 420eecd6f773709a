// Stand-in: Compose's ParagraphIntrinsicInfo: one paragraph's intrinsics and its range in the whole text.
package unnamed;

public final class ParagraphInfo {
    public final ParagraphIntrinsicsImpl intrinsics;
    public final int start;
    public final int end;

    public ParagraphInfo(ParagraphIntrinsicsImpl intrinsics, int start, int end) {
        this.intrinsics = intrinsics;
        this.start = start;
        this.end = end;
    }
}
