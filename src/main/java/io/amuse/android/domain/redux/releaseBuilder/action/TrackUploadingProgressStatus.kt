package io.amuse.android.domain.redux.releaseBuilder.action

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction

/**
 * Reports upload progress for one transfer, keyed by both transfer and track IDs.
 */
data class TrackUploadingProgressStatus(
    val transferId: Int,
    val trackId: Long,
    val progress: Float
) : RBAction(),
    BaseAction, PrintableAction
