/*
 * Links one artist id to its roles; an empty roles list is accepted.
 */
package io.amuse.android.data.network.request_body.release

data class TrackContributorBody(val artistId: Long, val roles: List<String>)
