/*
 * Amount sent so far against the total for an upload, both defaulting to zero.
 */
package io.amuse.android.presentation.screens.releaseBuilder

data class RBFileUploadProgress(
    val sent: Long = 0L,
    val total: Long = 0L,
)
