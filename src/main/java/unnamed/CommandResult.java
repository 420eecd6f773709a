package unnamed;

import java.util.List;

/**
 * What a command did: whether it was accepted, why not, the envelopes to send, and whether the own card
 * changed (read as updated by the screen), so that advertising is refreshed.
 */
public final class CommandResult {
    public final boolean accepted;
    public final String reason;
    public final List events;
    public final boolean profileChanged;
    public final boolean updated;

    public CommandResult(boolean accepted, String reason, List events, boolean profileChanged) {
        this.accepted = accepted;
        this.reason = reason;
        this.events = events;
        this.profileChanged = this.updated = profileChanged;
    }

    /** Kotlin's default mask: bit 1 no reason, bit 2 no envelopes, bit 3 no profile change. */
    public CommandResult(boolean accepted, String reason, List events, boolean profileChanged, int mask) {
        this(accepted, (mask & 2) != 0 ? null : reason, (mask & 4) != 0 ? EmptyItems.INSTANCE : events,
                (mask & 8) == 0 && profileChanged);
    }
}
