/*
 * Outcome of a cover art transfer: file name and success.
 */
package io.amuse.android.data.services.fileTransfer.coverArt

class CoverArtComplete(
    val filename: String?,
    val isSuccess: Boolean,
)
