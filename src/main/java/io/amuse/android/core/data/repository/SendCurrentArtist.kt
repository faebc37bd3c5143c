/*
 * Pushes each current artist DTO into the producer's channel.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.artist.ArtistDto
import kotlinx.coroutines.channels.ProducerScope

internal class SendCurrentArtist(private val scope: ProducerScope<ArtistDto>) {
    suspend operator fun invoke(current: ArtistDto) {
        // trySend returns at once without suspending.
        scope.trySend(current)
    }
}
