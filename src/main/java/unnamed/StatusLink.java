/*
 * Holds a card link as an immutable URL and optional title with value equality. equals compares
 * both fields and accepts nulls in either.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The link on a beacon card: an http(s) URL and an optional title.
 */
public final class StatusLink {
    public final String url;
    public final String title;

    public StatusLink(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatusLink)) {
            return false;
        }
        StatusLink link = (StatusLink) other;
        return Intrinsics.areEqual(this.url, link.url) && Intrinsics.areEqual(this.title, link.title);
    }

    @Override
    public int hashCode() {
        // The url must be non-null here, while a null title counts as 0; for example, a url
        // hashing to 2 with no title hashes to 62.
        return this.url.hashCode() * 31 + (this.title == null ? 0 : this.title.hashCode());
    }

    @Override
    public String toString() {
        return "StatusLink(url=" + this.url + ", title=" + this.title + ')';
    }
}
