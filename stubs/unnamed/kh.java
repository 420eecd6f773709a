// Stand-in: Compose's ColumnScope under the name the files call it by (a bottom sheet hands its content PeerSummary.SCOPE).
package unnamed;

public interface kh {
}
