/*
 * Holds four external profile links, each an empty string unless supplied.
 */
package io.amuse.android.data.network.model.about_links_data

data class AboutLinksDataDto(
    val appleMusicForArtistsUrl: String = "",
    val audiomackAboutUrl: String = "",
    val spotifyForArtistsAboutUrl: String = "",
    val youtubeForArtistsUrl: String = "",
)
