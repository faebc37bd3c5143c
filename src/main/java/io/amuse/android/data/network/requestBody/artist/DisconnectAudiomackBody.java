/*
 * Request body holding a single artist id, with value semantics: equals, hashCode and toString are
 * all derived from that id alone.
 */
package io.amuse.android.data.network.requestBody.artist;

public final class DisconnectAudiomackBody {
    private final long artistId;

    public DisconnectAudiomackBody(long artistId) {
        this.artistId = artistId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        return (obj instanceof DisconnectAudiomackBody) && this.artistId == ((DisconnectAudiomackBody) obj).artistId;
    }

    public int hashCode() {
        return Long.hashCode(this.artistId);
    }

    public String toString() {
        return "DisconnectAudiomackBody(artistId=" + this.artistId + ")";
    }
}
