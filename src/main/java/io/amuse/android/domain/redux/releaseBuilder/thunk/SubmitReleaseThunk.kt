/*
 * Submits the release built from the release builder state and turns the outcome into store
 * actions. The whole flow runs on the IO dispatcher. It marks submission as loading and converts
 * the state into a request body. If conversion fails, it shows a validation error dialog and sends
 * no request. Otherwise it posts the body to the API. A usable response is saved locally, the
 * draft is removed and the app navigates to the submitted screen. A failed response is turned into
 * an error dialog, built from the server's messages when they can be parsed.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.core.data.utils.ApiUtils
import io.amuse.android.data.network.requestBody.release.ReleaseBuilderVersion
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.DraftAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.util.submitRelease.toReleaseBody
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.util.LoadingState
import io.amuse.android.util.getResString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore

suspend fun submitReleaseThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    state: RBState,
    artist: Artist
) = withContext(Dispatchers.IO) {
    // Dependencies are looked up from the Hilt entry point on each call, because a top-level thunk
    // function cannot be injected.
    val entryPoint = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
    val apiService = entryPoint.provideApiService()
    val releaseRepository = entryPoint.provideReleaseRepository()
    val preferenceHelper = entryPoint.providePreferenceHelper()

    // Loading starts before the body conversion, so it also covers local validation; both branches
    // below set it back to Success before any dialog is shown.
    dispatch(RBAction.UpdateSubmittingLoadingState(LoadingState.Loading)) // Release is submitting

    val resultModel = state.toReleaseBody(artist)

    if (!resultModel.isValid || resultModel.releaseBody == null) {
        dispatch(
            RBAction.UpdateSubmittingLoadingState(
                LoadingState.Success
            )
        ) // Release submission is finished

        // When conversion gives no error, SomethingWentWrong is used instead, so the dialog always
        // receives exactly one entry.
        val validationErrors = listOf(resultModel.error ?: ValidationError.SomethingWentWrong)
        dispatch(
            InformationAction.ShowValidationErrorDialog(
                context.getString(R.string.amuse_app_rb_dialog_submission_failed_header),
                validationErrors
            )
        )
        return@withContext
    }

    // releaseBody is known to be non-null here because of the early return above.
    val response = apiService.createReleaseSuspend(
        body = resultModel.releaseBody,
        amuseVersion = ReleaseBuilderVersion.NEW_RELEASE_BUILDER.versionNumber
    )

    dispatch(RBAction.UpdateSubmittingLoadingState(LoadingState.Success)) // Release submission is finished


    // Only a successful status with a non-null body counts as success; a successful response with
    // an empty body is handled as a failure.
    if (response.isSuccessful && response.body() != null) {
        // The rate-dialog flag and local save happen before the draft for this artist is removed
        // and navigation starts; the route ends with the new id, e.g. path + "/42".
        preferenceHelper.setShouldShowRateDialog(true)
        val releaseResponseDto = response.body()!!
        releaseRepository.saveReleaseLocal(releaseResponseDto)
        dispatch(DraftAction.RemoveReleaseDraft(artist.id))
        dispatch(
            NavigationAction.Navigate(
                RBRoutes.RB_SUBMITTED.path + "/${releaseResponseDto.id}"
            )
        )
    } else {
        val errorBody = response.errorBody()
        var message: String? = null
        if (errorBody != null) {
            val errors = ApiUtils.parseErrorMessages(
                errorBody = errorBody,
                addFieldName = false
            )
            // Unparseable error bodies are reported to Crashlytics with the response code and raw
            // body text, and the user sees the generic error title.
            if (errors == null) {
                val ex =
                    IllegalArgumentException("Release submission failed. Response code: ${response.code()}\nThe Error message cannot be parsed:\n ${errorBody.string()}")
                Firebase.crashlytics.recordException(ex)
            }
            // Parsed messages are shown one per line, e.g. ["Title required", "Cover missing"]
            // becomes "Title required\nCover missing".
            message = errors?.joinToString(separator = "\n") { it }
                ?: getResString(R.string.core_error_title)
        } else message = getResString(R.string.core_error_title)

        dispatch(
            InformationAction.ShowInformationDialog(
                context.getString(R.string.amuse_app_rb_dialog_submission_failed_header),
                message
            )
        )
    }
}
