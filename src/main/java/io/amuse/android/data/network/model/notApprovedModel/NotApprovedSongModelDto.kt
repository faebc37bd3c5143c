package io.amuse.android.data.network.model.notApprovedModel

import com.google.gson.annotations.SerializedName
import io.amuse.android.domain.model.notApprovedModel.NotApprovedSongModel

data class NotApprovedSongModelDto(
    @SerializedName("id") var id: Int,
    @SerializedName("errors") var errors: List<AudioErrorDto>,
    @SerializedName("audio_has_been_replaced") var audioHasBeenReplaced: Boolean,
) {
    fun toDomain() = NotApprovedSongModel(
        id = id,
        errors = errors.map { it.toDomain() },
        audioHasBeenReplaced = audioHasBeenReplaced,
    )
}
