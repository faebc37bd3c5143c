/*
 * Holds one required artist id as a Long.
 */
package io.amuse.android.data.network.request_body.primary_artist

data class PrimaryArtistBody(val artistId: Long)
