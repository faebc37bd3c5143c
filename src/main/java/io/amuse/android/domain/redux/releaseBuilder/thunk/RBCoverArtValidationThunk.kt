/*
 * Thunks for the cover art flow in the release builder. The first thunk runs on the IO dispatcher.
 * It decodes the chosen image's bounds and checks its measurements. If the image passes, it clears
 * earlier validation answers, stores the path as pre-valid and opens the text-check screen. The
 * second thunk handles each yes/no check screen. A wrong answer clears the back stack and opens
 * that step's error screen. A correct answer moves to the next step's screen. After the last step,
 * it returns to the details screen and starts the upload of the same path. So the path must pass
 * the first thunk before the step thunk runs.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import android.net.Uri
import io.amuse.android.R
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.util.decodeBitmapByUri
import io.amuse.android.domain.redux.util.isValidMeasurements
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import io.amuse.android.domain.redux.util.config.getNext
import io.amuse.android.domain.redux.util.config.isCorrect
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.util.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore

suspend fun validateCoverArtAndUploadArtImageThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    path: String?
) {
    withContext(Dispatchers.IO) {
        // A null path shows the missing-file dialog at once, without touching the loading state.
        if (path == null) {
            dispatch(
                InformationAction.ShowInformationDialog(
                    message = context.getString(R.string.amuse_app_rb_artwork_file_missing_error_message)
                )
            )
            return@withContext
        }
        // The loading state covers only the decode. It is set to Success before the outcome is
        // known, so a failed decode also ends as Success.
        dispatch(RBAction.SetScreenLoadingState(LoadingState.Loading))
        val uri = Uri.parse(path)
        val options = decodeBitmapByUri(context, uri)
        dispatch(RBAction.SetScreenLoadingState(LoadingState.Success))
        // The null check comes first, so the later branches can read options as non-null.
        when {
            options == null -> {
                dispatch(
                    InformationAction.ShowInformationDialog(
                        message = context.getString(R.string.core_error_title)
                    )
                )
            }

            !isValidMeasurements(options) -> {
                // The dialog includes the decoded outWidth and outHeight, so the user sees the
                // actual size that failed the check.
                dispatch(
                    InformationAction.ShowInformationDialog(
                        message = context.getString(
                            R.string.release_cover_error_size_android,
                            options.outWidth,
                            options.outHeight
                        )
                    )
                )
            }

            else -> {
                // An empty map resets any step answers left from an earlier image before the new
                // one is checked.
                dispatch(RBAction.UpdateValidationStep(hashMapOf()))
                dispatch(RBAction.SetPreValidCoverArt(path))
                dispatch(NavigationAction.Navigate("RB_DETAILS_COVER_ART_TEXT"))
            }
        }
    }
}
suspend fun validateCoverArtStepThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    buttonId: Int,
    step: CoverArtValidationStep,
    path: String
) {
    withContext(Dispatchers.Default) {
        // The error screen is chosen from the step that was answered wrongly. NavigateAndClean is
        // used instead of Navigate for these screens.
        if (!step.isCorrect(buttonId)) {
            when (step) {
                CoverArtValidationStep.TEXT -> dispatch(NavigationAction.NavigateAndClean("RB_DETAILS_COVER_ART_TEXT_ERROR"))
                CoverArtValidationStep.LOGOS -> dispatch(NavigationAction.NavigateAndClean("RB_DETAILS_COVER_ART_LOGO_ERROR"))
                CoverArtValidationStep.BLURRY -> dispatch(NavigationAction.NavigateAndClean("RB_DETAILS_COVER_ART_BLURRY_ERROR"))
            }
        } else {
            // A null from getNext means the answered step was the last one.
            when (step.getNext()) {
                null -> {
                    dispatch(NavigationAction.Navigate(RBRoutes.RB_DETAILS.path))

                    // The upload is dispatched only after navigation to the details screen, and it
                    // uses the same path that passed the checks.
                    dispatch(RBAction.S3CoverArtUpload(path))
                }
                // When the next step is TEXT, the route is "COVER_ART_VALIDATION", not the text
                // route that the first thunk opens.
                CoverArtValidationStep.TEXT -> dispatch(NavigationAction.Navigate("COVER_ART_VALIDATION"))
                CoverArtValidationStep.LOGOS -> dispatch(NavigationAction.Navigate("RB_DETAILS_COVER_ART_LOGOS"))
                CoverArtValidationStep.BLURRY -> dispatch(NavigationAction.Navigate("RB_DETAILS_COVER_ART_BLURRY"))
            }
        }
    }
}
