/*
 * Serializable holder of four link URLs, where any field missing from the input defaults to an
 * empty string.
 */
package io.amuse.android.domain.model.aboutLinksData

import kotlinx.serialization.Serializable

@Serializable
data class AboutLinksData(
    val appleMusicForArtistsUrl: String = "",
    val audiomackAboutUrl: String = "",
    val spotifyForArtistsAboutUrl: String = "",
    val youtubeForArtistsUrl: String = ""
)
