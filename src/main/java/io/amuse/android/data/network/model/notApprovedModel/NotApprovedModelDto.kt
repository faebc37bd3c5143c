package io.amuse.android.data.network.model.notApprovedModel

import com.google.gson.annotations.SerializedName
import io.amuse.android.domain.model.notApprovedModel.NotApprovedModel

data class NotApprovedModelDto(
    @SerializedName("id") var id: Int,
    @SerializedName("errors") var errors: List<ReleaseErrorDto>,
    @SerializedName("artwork_has_been_replaced") var artworkHasBeenReplaced: Boolean,
    @SerializedName("songs") var songs: List<NotApprovedSongModelDto>,
    @SerializedName("requires_updated_release_date") var requiresUpdatedReleaseDate: Boolean,
    @SerializedName("ready_for_submit") var readyForSubmit: Boolean,
    @SerializedName("is_fixable") var isFixable: Boolean,
) {
    /**
     * Expects errors and songs to be present in the JSON, since Gson can bypass Kotlin's non-null
     * checks and map would then throw.
     */
    fun toDomain() = NotApprovedModel(
        id = id,
        errors = errors.map { it.toDomain() },
        artworkHasBeenReplaced = artworkHasBeenReplaced,
        songs = songs.map { it.toDomain() },
        requiresUpdatedReleaseDate = requiresUpdatedReleaseDate,
        readyForSubmit = readyForSubmit,
        isFixable = isFixable,
    )
}
