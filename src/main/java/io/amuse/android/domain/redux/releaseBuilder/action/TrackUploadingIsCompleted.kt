package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Sent when an upload finishes; carries both the original and the stored file names and the
 * duration.
 */
data class TrackUploadingIsCompleted(
    val trackId: Long,
    val originalFileName: String,
    val fileName: String,
    val duration: Long
) : RBAction(),
    BaseAction, PrintableAction
