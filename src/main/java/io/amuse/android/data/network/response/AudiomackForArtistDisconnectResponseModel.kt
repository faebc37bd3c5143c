/*
 * Reports the outcome of an Audiomack disconnect; by default it is successful with no value.
 */
package io.amuse.android.data.network.response

data class AudiomackForArtistDisconnectResponseModel (
    val isSuccess: Boolean = true,
    val value: String? = null,
)
