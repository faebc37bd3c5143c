/*
 * Pairs a contributor artist's required name with an optional Spotify id.
 */
package io.amuse.android.core.repository.api.model

data class ContributorArtistBodyModel(
    val name: String,
    val spotifyId: String?
)
