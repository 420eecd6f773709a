package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The shared card: handle, bio and contact, each optional. It is revealed, encrypted, only to matched peers.
 * The screens read the three fields as name, tagline and link, or displayName, displayTagline and displayLink.
 */
public final class ProfileData {
    public final String handle;
    public final String bio;
    public final String contact;
    public final String name;
    public final String tagline;
    public final String link;

    public ProfileData(String handle, String bio, String contact) {
        this.handle = handle;
        this.bio = bio;
        this.contact = contact;
        this.name = handle;
        this.tagline = bio;
        this.link = contact;
    }

    public boolean isEmpty() {
        return handle == null && bio == null && contact == null;
    }

    public boolean isBlank() {
        return isEmpty();
    }

    public String displayName() {
        return handle;
    }

    public String displayTagline() {
        return bio;
    }

    public String displayLink() {
        return contact;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProfileData && Intrinsics.areEqual(handle, ((ProfileData) other).handle)
                && Intrinsics.areEqual(bio, ((ProfileData) other).bio) && Intrinsics.areEqual(contact, ((ProfileData) other).contact);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(handle, bio, contact);
    }

    @Override
    public String toString() {
        return "ProfileData(handle=" + handle + ", bio=" + bio + ", contact=" + contact + ')';
    }
}
