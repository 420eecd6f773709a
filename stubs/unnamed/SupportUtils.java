// Stand-in: a holder of library helpers: kotlin.io's writeText and closeFinally (use {}), and
// Compose's line lookup for an offset that may sit at a line end.
package unnamed;

import android.text.Layout;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class SupportUtils {
    private SupportUtils() {
    }

    public static void writeText(OutputStream stream, String text, Charset charset) throws IOException {
        stream.write(text.getBytes(charset));
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    /** The line holding offset; upstream, an offset at a line's start belongs to the line before. */
    public static int lineForOffset(Layout layout, int offset, boolean upstream) {
        int line = layout.getLineForOffset(offset);
        return upstream && line > 0 && offset == layout.getLineStart(line) ? line - 1 : line;
    }
}
