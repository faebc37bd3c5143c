/*
 * Request body that names one artist and the role strings given on a track.
 */
package io.amuse.android.core.repository.api.model

data class TrackContributorBodyModel(
    val artistId: Long,
    val roles: List<String>
)
