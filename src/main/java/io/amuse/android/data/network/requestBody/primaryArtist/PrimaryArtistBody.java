/*
 * Request body wrapping one artist id, compared by value: two bodies are equal exactly when their
 * ids match, and the hash is derived from the id.
 */
package io.amuse.android.data.network.requestBody.primaryArtist;

public final class PrimaryArtistBody {
    private final long artistId;

    public PrimaryArtistBody(long artistId) {
        this.artistId = artistId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other types, so neither can compare equal.
        return (obj instanceof PrimaryArtistBody) && this.artistId == ((PrimaryArtistBody) obj).artistId;
    }

    public int hashCode() {
        return Long.hashCode(this.artistId);
    }

    public String toString() {
        return "PrimaryArtistBody(artistId=" + this.artistId + ")";
    }
}
