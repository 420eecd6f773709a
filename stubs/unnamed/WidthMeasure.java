// Stand-in: the lazy width lambdas of Compose's MultiParagraphIntrinsics: kind 1 the widest paragraph's total
// width, kind 0 the widest trailing width.
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class WidthMeasure implements Function0<Float> {
    private final EnvelopeProcessor intrinsics;
    private final int kind;

    public WidthMeasure(EnvelopeProcessor intrinsics, int kind) {
        this.intrinsics = intrinsics;
        this.kind = kind;
    }

    @Override
    public Float invoke() {
        float widest = 0.0F;
        for (Object info : (List) intrinsics.parts) {
            ParagraphIntrinsicsImpl paragraph = ((ParagraphInfo) info).intrinsics;
            widest = Math.max(widest, kind == 1 ? paragraph.getTotalWidth() : paragraph.getTrailingWidth());
        }
        return widest;
    }
}
