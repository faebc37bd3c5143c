/*
 * Declares every action the release info store accepts. Setter actions carry a value that the
 * reducer copies into ReleaseInfoState, and two resets restore defaults. DeleteRelease,
 * TakeDownRelease and GetPreSaveLink leave the state untouched in the reducer.
 */
package io.amuse.android.domain.redux.releaseInfo

import io.amuse.android.data.network.requestBody.release.TakedownBody
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.model.release.TakedownReason
import io.amuse.android.util.LoadingState

sealed class ReleaseInfoAction : PrintableAction, BaseAction {
    /**
     * Besides storing the release, the reducer also sets loadingState to Success.
     */
    data class SetReleaseInfo(val release: Release) : ReleaseInfoAction()
    data class SetTakeDownReason(val takeDownReason: TakedownReason?) : ReleaseInfoAction()
    data class ConfirmTakeDown(val confirmed: Boolean) : ReleaseInfoAction()
    data object ResetReleaseInfo : ReleaseInfoAction()
    /**
     * Clears only the takedown reason and the confirmation, unlike ResetReleaseInfo, which
     * rebuilds the whole state.
     */
    data object ResetTakeDownScreen : ReleaseInfoAction()
    data class SetLoadingState(val loadingState: LoadingState) : ReleaseInfoAction()
    data class SetBlockingLoading(val isLoading: Boolean) : ReleaseInfoAction()

    data class DeleteRelease(val releaseId: Long) : ReleaseInfoAction()
    data class TakeDownRelease(
        val releaseId: Long,
        val takeDownBody: TakedownBody
    ) : ReleaseInfoAction()

    /** Opens the pre-save page of the release (handled outside the reducer, like DeleteRelease). */
    data class GetPreSaveLink(val id: Long) : ReleaseInfoAction()
}
