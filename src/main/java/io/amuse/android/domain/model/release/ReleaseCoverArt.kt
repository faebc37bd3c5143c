package io.amuse.android.domain.model.release

import io.amuse.android.data.network.model.release.ReleaseCoverArtDto
import kotlinx.serialization.Serializable

/**
 * A release's cover art: the full file and its thumbnail URL. Every field is optional.
 */
@Serializable
data class ReleaseCoverArt(
    val id: Long? = null,
    val file: String? = null,
    val thumbnail: String? = null,
    val userId: String? = null,
) {
    fun toDto() = ReleaseCoverArtDto(id, file, thumbnail, userId)
}
