/*
 * Pairs a release's streaming summary with its metadata, as read by Gson; either part may be null.
 */
package io.amuse.android.domain.model.insight.release

import com.google.gson.annotations.SerializedName
import io.amuse.android.domain.model.insight.track.StreamingSummary

data class LatestRelease(
    @SerializedName("release_summary")
    val releaseSummary: StreamingSummary? = null,
    @SerializedName("release_metadata")
    val releaseMetaData: ReleaseMetadata? = null
)
