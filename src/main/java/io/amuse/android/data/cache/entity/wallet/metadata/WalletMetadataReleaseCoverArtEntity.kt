/*
 * Nullable cover art fields stored inside the release row under the coverArt_ column prefix; toDto
 * copies each field unchanged into a ReleaseCoverArtDto.
 */
package io.amuse.android.data.cache.entity.wallet.metadata

import io.amuse.android.data.network.model.release.ReleaseCoverArtDto

data class WalletMetadataReleaseCoverArtEntity(
    val id: Long? = null,
    val file: String? = null,
    val thumbnail: String? = null,
    val userId: String? = null,
) {
    fun toDto() =
        ReleaseCoverArtDto(
            id = id,
            file = file,
            thumbnail = thumbnail,
            userId = userId,
        )
}
