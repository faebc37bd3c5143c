/*
 * Cache-side record holding four external profile or about-page URL strings, all non-null.
 */
package io.amuse.android.data.cache.entity.about_links_data

data class AboutLinksDataEntity(
    val appleMusicForArtistsUrl: String,
    val audiomackAboutUrl: String,
    val spotifyForArtistsAboutUrl: String,
    val youtubeForArtistsUrl: String
)
