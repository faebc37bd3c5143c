/*
 * Holds playlist insight data that Gson reads from the artist_id, upc and playlists keys, with
 * empty defaults.
 */
package io.amuse.android.domain.model.insight.playlist

import com.google.gson.annotations.SerializedName

data class PlaylistSummary(
    @SerializedName("artist_id")
    val artistId: Long = 0,
    @SerializedName("upc")
    val upc: String? = null,
    @SerializedName("playlists")
    val playlists: List<Playlist> = emptyList()
)
