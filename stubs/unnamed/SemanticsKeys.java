// Stand-in: Compose's SemanticsActions keys for the page actions, and SemanticsProperties.Disabled.
package unnamed;

public final class SemanticsKeys {
    public static final String pageUp = "PageUp";
    public static final String pageDown = "PageDown";
    public static final String pageLeft = "PageLeft";
    public static final String pageRight = "PageRight";
    public static final String disabled = "Disabled";

    private SemanticsKeys() {
    }
}
