/*
 * Maps each ReleaseInfoAction to a new ReleaseInfoState, replacing only the fields that the action
 * carries. The when covers the sealed class exhaustively, so a new action type will not compile
 * until it gets a branch here.
 */
package io.amuse.android.domain.redux.releaseInfo

import io.amuse.android.util.LoadingState
import org.reduxkotlin.typedReducer

val releaseInfoReducer = typedReducer<ReleaseInfoState, ReleaseInfoAction> { state, action ->
    return@typedReducer when (action) {
        is ReleaseInfoAction.ConfirmTakeDown -> state.copy(takeDownConfirmed = action.confirmed)
        is ReleaseInfoAction.DeleteRelease,
        is ReleaseInfoAction.TakeDownRelease,
        is ReleaseInfoAction.GetPreSaveLink -> state

        is ReleaseInfoAction.SetBlockingLoading -> state.copy(
            blockingLoading = action.isLoading
        )

        is ReleaseInfoAction.SetLoadingState -> state.copy(
            loadingState = action.loadingState
        )

        is ReleaseInfoAction.SetReleaseInfo -> state.copy(
            release = action.release,
            loadingState = LoadingState.Success
        )

        is ReleaseInfoAction.SetTakeDownReason -> state.copy(
            takeDownReason = action.takeDownReason
        )

        is ReleaseInfoAction.ResetReleaseInfo -> ReleaseInfoState()
        ReleaseInfoAction.ResetTakeDownScreen -> state.copy(
            takeDownReason = null, takeDownConfirmed = false
        )
    }
}
