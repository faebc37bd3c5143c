/*
 * Holds a not-approved release decoded from JSON: its id, release errors, per-song problems, and
 * flags for replaced artwork, a needed release date, readiness to resubmit and fixability.
 */
package io.amuse.android.domain.model.notApprovedModel

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class NotApprovedModel(
    @SerializedName("id")
    var id: Int,
    @SerializedName("errors")
    var errors: List<ReleaseError>,
    @SerializedName("artwork_has_been_replaced")
    var artworkHasBeenReplaced: Boolean,
    @SerializedName("songs")
    var songs: List<NotApprovedSongModel>,
    @SerializedName("requires_updated_release_date")
    var requiresUpdatedReleaseDate: Boolean,
    @SerializedName("ready_for_submit")
    var readyForSubmit: Boolean,
    @SerializedName("is_fixable")
    var isFixable: Boolean
)
