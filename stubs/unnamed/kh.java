// Stand-in: Compose's ColumnScope under its obfuscated name (a bottom sheet hands its content PeerSummary.SCOPE).
package unnamed;

public interface kh {
}
