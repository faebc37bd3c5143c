/*
 * Checks the split rates of every track in the release builder and reports each track's result to
 * the store, then either stops the user or moves them on. Validation runs on the Default
 * dispatcher with a validation manager taken from the Hilt entry point. Each per-track result is
 * dispatched on the main thread. After all tracks are checked, one invalid track shows an
 * information dialog. Otherwise the step is logged to analytics and the user goes to the release
 * timing screen.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.R
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.SplitsAction
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore

suspend fun validateSplitsScreen(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    trackList: List<Track>
) {
    withContext(Dispatchers.Default) {
        val entryPoint = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
        val validationManager = entryPoint.provideValidationManager()

        // result holds one validation model per track, in the same order as trackList.
        val result = trackList.map { track ->
            validationManager.releaseValidation.run {
                val splitRates = track.trackSplits.map { it.rate }
                validateSplitsRate(splitRates)
                    .also {
                        // Each dispatch runs in a child coroutine of the enclosing withContext, so
                        // the function does not return until these per-track updates have been
                        // dispatched.
                        launch(Dispatchers.Main.immediate) {
                            dispatch(
                                SplitsAction.UpdateTrackSplitsValidation(
                                    trackId = track.trackId,
                                    validationModel = it
                                )
                            )
                        }
                    }
            }
        }

        withContext(Dispatchers.Main.immediate) {
            // An empty track list falls through to the else branch, so navigation goes ahead with
            // nothing validated; a single invalid track is enough to block it.
            if (result.isNotEmpty() && result.any { !it.isValid }) {
                dispatch(
                    InformationAction.ShowInformationDialog(
                        message = context.getString(R.string.amuse_app_rb_tracks_splits_rate_text)
                    )
                )
            } else {
                dispatch(AnalyticsAction.TrackRBNext)
                dispatch(NavigationAction.Navigate(RBRoutes.RELEASE_TIMING.path))
            }
        }
    }
}
