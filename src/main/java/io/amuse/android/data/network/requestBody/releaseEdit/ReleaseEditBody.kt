/*
 * Carries a release edit: a nullable date and timestamp, plus a required cover art filename.
 */
package io.amuse.android.data.network.requestBody.releaseEdit

import kotlinx.datetime.LocalDate

data class ReleaseEditBody(
    val releaseDate: LocalDate?,
    val releaseTimestamp: Long?,
    val coverArtFilename: String
)
