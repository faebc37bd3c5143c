/*
 * Immutable value pairing a required name with an optional identifier that may be null.
 */
package io.amuse.android.data.network.request_body.contributor_artist

data class ContributorArtistBody(val name: String, val spotifyId: String?)
