/*
 * Pairs an artist id with that artist's untyped list of roles.
 */
package io.amuse.android.data.network.requestBody.release

data class TrackContributorBody(
    val artistId: Long,
    val roles: List<*>,
)
