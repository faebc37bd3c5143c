/*
 * Holds the four artist-platform link URLs in cached form and turns them into the domain
 * AboutLinksData model.
 */
package io.amuse.android.data.cache.entity.aboutLinksData

import io.amuse.android.domain.model.aboutLinksData.AboutLinksData

data class AboutLinksDataEntity(
    val appleMusicForArtistsUrl: String,
    val audiomackAboutUrl: String,
    val spotifyForArtistsAboutUrl: String,
    val youtubeForArtistsUrl: String
) {
    /**
     * Arguments are positional, so their order must match the AboutLinksData constructor, or URLs
     * land in the wrong fields.
     */
    fun toDomain(): AboutLinksData {
        return AboutLinksData(
            appleMusicForArtistsUrl,
            audiomackAboutUrl,
            spotifyForArtistsAboutUrl,
            youtubeForArtistsUrl
        )
    }
}
