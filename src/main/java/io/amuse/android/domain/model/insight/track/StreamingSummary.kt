package io.amuse.android.domain.model.insight.track

import com.google.gson.annotations.SerializedName
import io.amuse.android.domain.model.insight.Stream
import io.amuse.android.domain.model.insight.release.ReleaseMetadata

/**
 * StreamingSummary - Streaming summary with metadata and stream data.
 */
data class StreamingSummary (
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("artist_id") var artistId: String,
    @SerializedName("isrc") var isrc: String? = null,
    @SerializedName("upc") var upc: String? = null,
    @SerializedName("track_metadata") var trackMetadata: TrackMetadata? = TrackMetadata(),
    @SerializedName("release_metadata") var releaseMetadata: ReleaseMetadata? = ReleaseMetadata(),
    @SerializedName("streams") var streams: List<Stream> = emptyList()
)
