package io.amuse.android.data.network.requestBody.contributorArtist

/**
 * The name is required, the Spotify id may be null, and both are private.
 */
data class ContributorArtistBody(private val name: String, private val spotifyId: String?)
