/*
 * Pairs a release entity with its track entities so the complete ReleaseDto comes from one call.
 */
package io.amuse.android.data.cache.entity.release

import io.amuse.android.data.cache.entity.track.TrackEntity
import io.amuse.android.data.network.model.release.ReleaseDto

data class ReleaseEntityMerged(
    val release: ReleaseEntity,
    val tracks: List<TrackEntity>
) {
    fun toDto(): ReleaseDto {
        return release.toDto(tracks)
    }
}
