/*
 * Describes one song of a not-approved release: its id, its audio errors and whether its audio was
 * replaced.
 */
package io.amuse.android.domain.model.notApprovedModel

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class NotApprovedSongModel(
    @SerializedName("id")
    var id: Int,
    @SerializedName("errors")
    var errors: List<AudioError>,
    @SerializedName("audio_has_been_replaced")
    var audioHasBeenReplaced: Boolean
)
