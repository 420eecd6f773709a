// Stand-in: Compose's AndroidParagraphIntrinsics. It measures nothing (widths are 0); hasRtlRun asks java.text.Bidi.
package unnamed;

import java.text.Bidi;
import java.util.List;

public final class ParagraphIntrinsicsImpl implements ProtocolHandler {
    public final String text;

    public ParagraphIntrinsicsImpl(String text, TextStyleSpec style, List spans, List placeholders, FontLoader fontLoader,
            ScreenDensity density) {
        this.text = text;
    }

    @Override
    public float getTotalWidth() {
        return 0.0F;
    }

    @Override
    public boolean hasRtlRun() {
        return Bidi.requiresBidi(text.toCharArray(), 0, text.length());
    }

    @Override
    public float getTrailingWidth() {
        return 0.0F;
    }

    /** maxIntrinsicWidth: the total width (nothing is measured). */
    public float maxWidth() {
        return getTotalWidth();
    }
}
