/*
 * A no-argument instance reports success and carries a null string value.
 */
package io.amuse.android.domain.model.artist

data class SpotifyForArtistDisconnectResponseModel(
    val isSuccess: Boolean = true,
    val value: String? = null
)
