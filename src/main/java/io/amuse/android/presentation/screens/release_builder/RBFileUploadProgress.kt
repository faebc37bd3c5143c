/*
 * Holds upload progress as a sent count out of a total, both starting at zero.
 */
package io.amuse.android.presentation.screens.release_builder

data class RBFileUploadProgress(
    val sent: Long = 0,
    val total: Long = 0
)
