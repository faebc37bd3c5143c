package io.amuse.android.domain.redux.releaseBuilder.action

/**
 * Plain release builder action with only a track ID; unlike most here, not BaseAction or
 * PrintableAction.
 */
data class RemoveTrackFile(
    val trackId: Long
) : RBAction()
