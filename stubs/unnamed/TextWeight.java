// Stand-in: Compose's FontWeight as a type, with the weights PeerRadar names (see FontWeight).
package unnamed;

public interface TextWeight {
    TextWeight labelWeight = FontWeight.SEMI_BOLD;
    TextWeight badgeWeight = FontWeight.BOLD;
}
