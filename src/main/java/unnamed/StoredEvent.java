/*
 * Value that pairs a sequence number with a SocialEvent; two instances are equal only when both
 * parts match.
 */
package unnamed;

public final class StoredEvent {
    public final long sequence;
    public final SocialEvent event;

    public StoredEvent(long sequence, SocialEvent event) {
        this.sequence = sequence;
        this.event = event;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoredEvent)) {
            return false;
        }
        StoredEvent storedEvent = (StoredEvent) other;
        // The long comparison runs first, so a mismatched sequence returns false before the
        // event's equals is called.
        if (this.sequence != storedEvent.sequence) {
            return false;
        }
        if (!this.event.equals(storedEvent.event)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: sequence 1 has a Long hash of 1, so the result is 31 plus the event's hash.
        return (Long.hashCode(this.sequence) * 31) + this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "StoredEvent(sequence=" + this.sequence + ", event=" + this.event + ")";
    }
}
