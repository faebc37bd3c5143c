package io.amuse.android.data.network.request_body.artist

/**
 * Names by id the artist whose Audiomack link is removed.
 */
data class DisconnectAudiomackBody(
    val artistId: Long,
)
