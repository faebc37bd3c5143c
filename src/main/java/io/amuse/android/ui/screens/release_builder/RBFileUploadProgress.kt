/*
 * Carries how much of a file upload was sent out of its total, both zero by default.
 */
package io.amuse.android.ui.screens.release_builder

data class RBFileUploadProgress(
    val sent: Long = 0,
    val total: Long = 0,
)
