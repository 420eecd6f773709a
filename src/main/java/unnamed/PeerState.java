package unnamed;

/**
 * Where the social handshake with one peer stands. The screens branch on the ordinal, so the order is fixed.
 */
public enum PeerState {
    NONE,
    OUTGOING_KNOCK,
    INCOMING_KNOCK,
    MATCHED,
    DECLINED
}
