/*
 * Pairs a success flag, true unless set otherwise, with an optional string value.
 */
package io.amuse.android.domain.model.artist

data class AudiomackForArtist(
    val isSuccess: Boolean = true,
    val value: String? = null
)
