/*
 * Immutable pair of a label and an ActionHandler. Equality, hashing and the text form are all
 * derived from these two fields alone, so two instances built from equal parts behave as the same
 * key in maps and sets.
 */
package unnamed;

public final class AccessibilityAction {
    public final String label;
    public final ActionHandler action;

    public AccessibilityAction(String label, ActionHandler action) {
        this.label = label;
        this.action = action;
    }

    @Override // java.lang.Object
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without reaching
        // the casts below.
        if (!(other instanceof AccessibilityAction)) {
            return false;
        }
        AccessibilityAction otherAction = (AccessibilityAction) other;
        return Strings.equal(this.label, otherAction.label) && Strings.equal(this.action, otherAction.action);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String label = this.label;
        // Uses the usual 31-multiplier combination, with a null field counting as 0. For example,
        // a null label with a null action hashes to 0.
        int hashCode = (label != null ? label.hashCode() : 0) * 31;
        ActionHandler handler = this.action;
        return hashCode + (handler != null ? handler.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityAction(label=");
        sb.append(this.label);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(")");
        return sb.toString();
    }
}
