// Stand-in: kotlin.text.Charsets under the name EnvelopeProcessor calls it by.
package unnamed;

import java.nio.charset.Charset;

public final class Encodings {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private Encodings() {
    }
}
