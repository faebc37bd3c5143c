/*
 * Carries the cover art fields decoded from the API and copies them, nulls included, into the
 * domain ReleaseCoverArt or into the wallet metadata cache entity. All four fields default to null
 * when absent.
 */
package io.amuse.android.data.network.model.release

import io.amuse.android.data.cache.entity.wallet.metadata.WalletMetadataReleaseCoverArtEntity
import io.amuse.android.domain.model.release.ReleaseCoverArt
import kotlinx.serialization.Serializable

/**
 * A release's cover art as the API returns it: the full file and its thumbnail URL.
 */
@Serializable
data class ReleaseCoverArtDto(
    val id: Long? = null,
    val file: String? = null,
    val thumbnail: String? = null,
    val userId: String? = null,
) {
    fun toDomain(): ReleaseCoverArt =
        ReleaseCoverArt(
            id = id,
            file = file,
            thumbnail = thumbnail,
            userId = userId,
        )

    /**
     * The cache form used for wallet metadata; no field is checked or filled in on the way.
     */
    fun toEntity(): WalletMetadataReleaseCoverArtEntity =
        WalletMetadataReleaseCoverArtEntity(
            id = id,
            file = file,
            thumbnail = thumbnail,
            userId = userId,
        )
}
