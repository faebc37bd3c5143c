/*
 * Holds a non-null release date together with a cover art filename.
 */
package io.amuse.android.data.network.request_body.release_edit

import java.util.Date

data class ReleaseEditBody(
    val releaseDate: Date,
    val coverArtFilename: String
)
