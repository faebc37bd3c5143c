/*
 * Holds the four artist-platform link URLs as they come from the network, and copies them
 * unchanged into the cache entity. Each field has a default, so a DTO can be built from any subset
 * of the four.
 */
package io.amuse.android.data.network.model.aboutLinksData

import io.amuse.android.data.cache.entity.aboutLinksData.AboutLinksDataEntity

data class AboutLinksDataDto(
    val appleMusicForArtistsUrl: String = "",
    val audiomackAboutUrl: String = "",
    val spotifyForArtistsAboutUrl: String = "",
    val youtubeForArtistsUrl: String = "",
) {
    /**
     * Copies each URL into the entity field of the same name, with no checks.
     */
    fun toEntity(): AboutLinksDataEntity {
        return AboutLinksDataEntity(
            appleMusicForArtistsUrl = appleMusicForArtistsUrl,
            audiomackAboutUrl = audiomackAboutUrl,
            spotifyForArtistsAboutUrl = spotifyForArtistsAboutUrl,
            youtubeForArtistsUrl = youtubeForArtistsUrl
        )
    }
}
