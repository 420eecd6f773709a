package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A track shared on a beacon card: title, optional artist, optional app label, and whether it is
 * playing.
 */
public final class NowPlaying {
    public final String title;
    public final String artist;
    public final String app;
    public final boolean isPlaying;
    // The screen reads the app label as source.
    public final String source;
    // No source gives an album; the nearby card reads it for its details line.
    public final String album = null;

    public NowPlaying(String title, String artist, String app, boolean isPlaying) {
        this.title = title;
        this.artist = artist;
        this.app = app;
        this.source = app;
        this.isPlaying = isPlaying;
    }

    public boolean isPlaying() {
        return this.isPlaying;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NowPlaying)) {
            return false;
        }
        NowPlaying track = (NowPlaying) other;
        return Intrinsics.areEqual(this.title, track.title) && Intrinsics.areEqual(this.artist, track.artist)
                && Intrinsics.areEqual(this.app, track.app) && this.isPlaying == track.isPlaying;
    }

    @Override
    public int hashCode() {
        int hash = this.title.hashCode() * 31 + (this.artist == null ? 0 : this.artist.hashCode());
        hash = hash * 31 + (this.app == null ? 0 : this.app.hashCode());
        return hash * 31 + Boolean.hashCode(this.isPlaying);
    }

    @Override
    public String toString() {
        return "NowPlaying(title=" + this.title + ", artist=" + this.artist + ", app=" + this.app + ", isPlaying=" + this.isPlaying + ')';
    }
}
