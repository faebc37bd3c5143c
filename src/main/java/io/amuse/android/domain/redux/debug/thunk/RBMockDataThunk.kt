/*
 * Two debug thunks run on the main dispatcher and rewrite the release builder state. One copies
 * fields from RBScreenMockData onto the current state, and the other replaces it with a default
 * RBState. Each re-dispatches user data and the top bar title. Loading also sets a fixed cover art
 * key and then applies a tier: the debug mock tier when enabled, otherwise the user's tier, or an
 * error dialog when none is known.
 */
package io.amuse.android.domain.redux.debug.thunk

import android.content.Context
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.presentation.compose.screen.releaseBuilder.mock.RBScreenMockData
import io.amuse.android.util.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.TypedStore

suspend fun loadMockRBStateThunk(context: Context, store: TypedStore<*, *>, dispatch: Dispatcher) {
    withContext(Dispatchers.Main) {
        // This snapshot is taken before PopulateRBState, so the top bar title and both UpdateTier
        // calls below use it rather than the populated state.
        val rbState = (store.state as AppState).rbState
        val accountState = (store.state as AppState).accountState
        val mockReleaseState = RBScreenMockData.rbState
        // copy keeps every field not listed at its current value. The loading state is set to
        // Success whatever the mock holds.
        val populatedState = rbState.copy(
            releaseName = mockReleaseState.releaseName,
            labelName = mockReleaseState.labelName,
            coverArtFileName = mockReleaseState.coverArtFileName,
            releaseDate = mockReleaseState.releaseDate,
            originalReleaseDate = mockReleaseState.originalReleaseDate,
            releaseLanguage = mockReleaseState.releaseLanguage,
            genre = mockReleaseState.genre,
            trackList = mockReleaseState.trackList,
            hasBeenReleased = mockReleaseState.hasBeenReleased,
            includePreSaveLink = mockReleaseState.includePreSaveLink,
            screenLoadingSate = LoadingState.Success,
        )
        dispatch(RBAction.PopulateRBState(rbState = populatedState))
        dispatch(AccountAction.PopulateUserData)

        val topBarTitle = rbState.tobBarTitle
        dispatch(RBAction.UpdateTopBar(title = topBarTitle))

        // This fixed key is set after populating, independent of the mock coverArtFileName.
        val coverArtKey = "7bae8c1e-e7d7-48b9-800a-580a5df19f6b.jpg"
        dispatch(RBAction.SetCoverArt(coverArtKey))

        // These are fresh reads of store.state made after the dispatches above. The user passed
        // here may be null.
        if ((store.state as AppState).debugState.useMockTier) {
            val userData = (store.state as AppState).accountState.user
            val mockTierData = (store.state as AppState).debugState.mockTier
            dispatch(
                RBAction.UpdateTier(
                    rbState = rbState,
                    tier = mockTierData,
                    user = userData,
                ),
            )
        } else {
            // A null user or a null tier makes let yield null, so the elvis dispatches the message
            // dialog instead.
            accountState.user?.tier?.let { tier ->
                dispatch(
                    RBAction.UpdateTier(
                        rbState = rbState,
                        tier = tier,
                        user = (store.state as AppState).accountState.user,
                    ),
                )
            } ?: dispatch(
                RBNavigationAction.ShowMessageDialog(
                    "Unable to update Tier. User data is not fetched.",
                ),
            )
        }
    }
}

suspend fun resetRBStateThunk(context: Context, store: TypedStore<*, *>, dispatch: Dispatcher) {
    withContext(Dispatchers.Main) {
        val rbState = (store.state as AppState).rbState
        val emptyState = RBState()
        // Every field returns to the RBState defaults.
        dispatch(RBAction.PopulateRBState(rbState = emptyState))
        dispatch(AccountAction.PopulateUserData)

        // The title is taken from the state captured before the reset.
        val topBarTitle = rbState.tobBarTitle
        dispatch(RBAction.UpdateTopBar(title = topBarTitle))
    }
}
