/*
 * Result of a cover art transfer: a filename and whether it completed.
 */
package io.amuse.android.data.services.file_transfer.cover_art

class CoverArtComplete(
    val filename: String?,
    val isSuccess: Boolean,
)
