// Stand-in: Compose's ParagraphIntrinsics (androidx.compose.ui.text), the intrinsic widths of laid-out text.
package unnamed;

public interface ProtocolHandler {
    float getTotalWidth();

    boolean hasRtlRun();

    float getTrailingWidth();
}
