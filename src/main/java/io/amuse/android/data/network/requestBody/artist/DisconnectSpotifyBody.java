/*
 * Request body holding a single artist id; equality, hash and text form all come from that id, so
 * two bodies with the same id are interchangeable.
 */
package io.amuse.android.data.network.requestBody.artist;

public final class DisconnectSpotifyBody {
    private final long artistId;

    public DisconnectSpotifyBody(long artistId) {
        this.artistId = artistId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails the instanceof test, so equals(null) returns false instead of
        // throwing.
        return (obj instanceof DisconnectSpotifyBody) && this.artistId == ((DisconnectSpotifyBody) obj).artistId;
    }

    public int hashCode() {
        return Long.hashCode(this.artistId);
    }

    public String toString() {
        return "DisconnectSpotifyBody(artistId=" + this.artistId + ")";
    }
}
