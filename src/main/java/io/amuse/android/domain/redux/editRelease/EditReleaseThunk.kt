/*
 * Redux thunks for editing an existing release: they load the release into edit state, check a
 * newly picked cover image and walk it through a question-by-question artwork check before
 * uploading it, validate the release date, and submit the edit to the API. Every thunk runs inside
 * withContext on a background dispatcher, gets its services from the Hilt application entry point,
 * and reports results only by dispatching EditReleaseAction, InformationAction and
 * NavigationAction. The usual order is load, then thumbnail check, then the artwork steps ending
 * in the upload action, then validate and submit.
 */
package io.amuse.android.domain.redux.editRelease

import android.content.Context
import android.net.Uri

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.EntryPointAccessors

import io.amuse.android.R
import io.amuse.android.core.data.utils.ApiUtils
import io.amuse.android.data.network.requestBody.releaseEdit.ReleaseEditBody
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.util.ReleaseDateCalculator
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import io.amuse.android.domain.redux.util.config.S3Config
import io.amuse.android.domain.redux.util.config.getNext
import io.amuse.android.domain.redux.util.config.validate
import io.amuse.android.domain.redux.util.decodeBitmapByUri
import io.amuse.android.domain.redux.util.isValidMeasurements
import io.amuse.android.util.LoadingState
import io.amuse.android.util.getResString
import io.amuse.android.util.transfer.amuseS3Uploader

import java.io.FileNotFoundException
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate

import org.reduxkotlin.TypedStore

/**
 * Uploads the file at coverArtPath to the cover-art bucket and mirrors the uploader's callbacks
 * into the cover-art loading state. On completion the file name returned by the uploader, not the
 * local path, becomes the cover-art URI, so a later submission sends the uploaded name. Cancel and
 * failure both end in LoadingState.Failure.
 */
suspend fun editReleaseUploadCoverArtToS3Thunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    coverArtPath: String?
) = withContext(Dispatchers.IO) {
    amuseS3Uploader(context) {
        path = coverArtPath
        bucket = S3Config.coverArtBucket(context)
        onLoading { dispatch(EditReleaseAction.SetCoverArtLoadingState(LoadingState.Loading)) }
        onCanceled { dispatch(EditReleaseAction.SetCoverArtLoadingState(LoadingState.Failure)) }
        onCompleted { fileName ->
            dispatch(EditReleaseAction.SetCoverArtUri(fileName))
            dispatch(EditReleaseAction.SetCoverArtLoadingState(LoadingState.Success))
        }
        // FileNotFoundException must be matched before IOException because it is a subclass of it;
        // with the branches swapped, a missing file would show the security message instead.
        onFailed { exception ->
            val dialogAction = when (exception) {
                is FileNotFoundException -> InformationAction.ShowInformationDialog(
                    message = getResString(R.string.amuse_app_rb_artwork_file_missing_error_message)
                )

                is IOException -> InformationAction.ShowInformationDialog(
                    message = getResString(R.string.error_file_picker_security_message)
                )

                else -> InformationAction.ShowInformationDialog(
                    message = getResString(R.string.core_error_title)
                )
            }
            // The dialog is dispatched first, then the loading state is set to Failure.
            dispatch(dialogAction)
            dispatch(EditReleaseAction.SetCoverArtLoadingState(LoadingState.Failure))
        }
    }.startUpload()
}

/**
 * Loads one release, derives the date bounds the edit screen starts with, stores them through
 * SetReleaseData and opens the start screen.
 */
suspend fun loadReleaseEditDataThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    releaseId: Long?
) = withContext(Dispatchers.IO) {
    // With no id, a terminal dialog is dispatched on the main dispatcher and no edit state is set;
    // withContext still waits for the launched child before it completes.
    if (releaseId == null) {
        launch(Dispatchers.Main.immediate) {
            dispatch(
                NavigationAction.ShowTerminalDialogWithHeader(
                    message = getResString(R.string.core_lbl_error_generic_msg),
                    headerText = getResString(R.string.core_error_title)
                )
            )
        }
        return@withContext
    }

    val releaseRepository =
        EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
            .provideReleaseRepository()
    val releaseDateCalculator = ReleaseDateCalculator()

    val release = releaseRepository.getReleaseByIdSuspend(releaseId)
    // The first contributor with the PRIMARY role supplies the artist name; a release without one
    // is treated the same as a missing release.
    val primaryArtistName = release?.contributors
        ?.firstOrNull { it.role == ContributorRole.PRIMARY }
        ?.artistName

    if (release == null || primaryArtistName == null) {
        launch(Dispatchers.Main.immediate) {
            dispatch(
                NavigationAction.ShowTerminalDialogWithHeader(
                    message = getResString(R.string.core_lbl_error_generic_msg),
                    headerText = getResString(R.string.core_error_title)
                )
            )
        }
        return@withContext
    }

    val isAsapRelease = release.scheduleType == ScheduleType.ASAP
    val releaseDate = release.releaseDate

    // The stored date can no longer be kept when the calculator suggests a different one
    val isFirstEditableDateInPast =
        releaseDateCalculator.suggestedEditDate(releaseDate) != releaseDate

    // ASAP releases get no lower bound. When the stored date can no longer be kept, the lower
    // bound is minEditDate(). Otherwise the suggested date equals the stored date, so the stored
    // date itself is the lower bound. For example, stored 10th and suggested 10th gives a minimum
    // of the 10th; suggested 12th takes the minEditDate() branch instead.
    val minReleaseDate = when {
        isAsapRelease -> null
        isFirstEditableDateInPast -> releaseDateCalculator.minEditDate()
        else -> releaseDateCalculator.suggestedEditDate(releaseDate)
    }

    val maxReleaseDate = when {
        isAsapRelease -> null
        else -> releaseDateCalculator.maxDate()
    }

    // A null initial date for a scheduled release whose stored date can't be kept leaves no date
    // preselected, so the user must pick a new one.
    val initialReleaseDate = when {
        isAsapRelease -> null
        isFirstEditableDateInPast -> null
        else -> releaseDate
    }

    // hasArtWorkErrors is true only when artwork errors exist and there are not multiple errors.
    // isReleaseDatePastDate is never true for ASAP releases.
    dispatch(
        EditReleaseAction.SetReleaseData(
            releaseId = release.id,
            titleName = release.name,
            primaryArtistName = primaryArtistName,
            coverArtUri = release.coverArtThumbnail,
            scheduleType = release.scheduleType,
            initialReleaseDate = initialReleaseDate,
            initialMinReleaseDate = minReleaseDate,
            initialMaxReleaseDate = maxReleaseDate,
            hasArtWorkErrors = release.errorFlags.hasArtWorkErrors() && !release.errorFlags.hasMultipleErrors(),
            artWorkRejectionReason = release.errorFlags.detailedArtWorkErrorMessages,
            isReleaseDatePastDate = !isAsapRelease && isFirstEditableDateInPast
        )
    )

    // Navigation follows SetReleaseData so the start screen opens on populated state.
    dispatch(NavigationAction.Navigate("EDIT_RELEASE_START"))
}

/**
 * Validates the cover art and the release date, and if both pass, sends the update. It saves the
 * returned release and navigates to the submitted screen, or shows the server's error messages.
 */
suspend fun validateAndUploadEditReleaseDataThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    releaseId: Long?,
    uploadedCoverArtUri: String?,
    releaseDate: LocalDate,
    minReleaseDate: LocalDate?,
    maxReleaseDate: LocalDate?,
    isAsap: Boolean,
) = withContext(Dispatchers.IO) {
    // Every later exit, including failures, sets the loading state back to Success, so Success
    // here means "no longer loading" rather than a successful submit.
    dispatch(EditReleaseAction.SetLoadingState(LoadingState.Loading))
    val apiService =
        EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
            .provideApiService()
    val releaseRepository =
        EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
            .provideReleaseRepository()

    val validationManager =
        EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
            .provideValidationManager()

    // A missing id ends with a generic error dialog and no validation.
    if (releaseId == null) {
        dispatch(EditReleaseAction.SetLoadingState(LoadingState.Success))
        dispatch(InformationAction.ShowInformationDialog(message = getResString(R.string.core_error_title)))
        return@withContext
    }

    // Both models are dispatched before either is checked.
    val coverArtValidationModel =
        validationManager.validateIfCoverArtIsUpdated(uploadedCoverArtUri)
            .also { dispatch(EditReleaseAction.UpdateCoverArtValidationModel(it)) }

    val releaseDateValidationModel = validationManager.validateReleaseDateToUpdate(
        releaseDate, maxReleaseDate, minReleaseDate, isAsap
    ).also { dispatch(EditReleaseAction.UpdateReleaseDateValidationModel(it)) }

    // Both validation models are dispatched before this check, so the UI shows every failing field
    // at once. On failure the loading state is reset to Success and no request is sent.
    if (!coverArtValidationModel.isValid() || !releaseDateValidationModel.isValid()) {
        dispatch(EditReleaseAction.SetLoadingState(LoadingState.Success))
        return@withContext
    }

    // The request body carries the chosen date and the uploaded cover-art name.
    val releaseEditBodyModel = ReleaseEditBody(releaseDate, uploadedCoverArtUri!!)
    val response = apiService.updateReleaseSuspend(releaseId, releaseEditBodyModel)

    // A success needs a non-null body. The body is saved to the repository before navigating, and
    // the route embeds the id from the response rather than the releaseId argument.
    if (response.isSuccessful && response.body() != null) {
        releaseRepository.save(response.body()!!)
        dispatch(EditReleaseAction.SetLoadingState(LoadingState.Success))
        dispatch(NavigationAction.Navigate("EDIT_RELEASE_SUBMITTED/${response.body()!!.id}"))
    } else {
        // Parsed server messages are joined with newlines, so ["Date too early", "Bad art"]
        // becomes "Date too early\nBad art". An unparsable error body is recorded in Crashlytics
        // with the status code and the raw body, then falls back to the generic title; a missing
        // error body also falls back.
        val errorMessage = response.errorBody()?.let { errorBody ->
            ApiUtils.parseErrorMessages(errorBody, false)
                .let { errorMessages ->
                    if (errorMessages == null) {
                        Firebase.crashlytics.recordException(
                            IllegalArgumentException(
                                "Release submission failed. Response code: ${response.code()}" +
                                        "\nThe Error message cannot be parsed:\n " +
                                        "${errorBody.string()}"
                            )
                        )
                    }
                    errorMessages?.joinToString("\n") { it }
                } ?: getResString(R.string.core_error_title)
        } ?: getResString(R.string.core_error_title)
        dispatch(EditReleaseAction.SetLoadingState(LoadingState.Success))
        dispatch(
            InformationAction.ShowInformationDialog(
                header = getResString(R.string.amuse_app_rb_dialog_submission_failed_header),
                message = errorMessage
            )
        )
    }
}

/**
 * Re-validates only the cover-art URI and dispatches the resulting model.
 */
suspend fun validateCoverArtEditDataThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    coverArtUri: String?
) = withContext(Dispatchers.IO) {
    val validationManager =
        EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
            .provideValidationManager()

    validationManager.validateIfCoverArtIsUpdated(coverArtUri)
        .also { dispatch(EditReleaseAction.UpdateCoverArtValidationModel(it)) }
}

/**
 * Checks the picked image's dimensions before the artwork question steps start.
 */
suspend fun validateCoverArtThumbnailThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    path: String?
) = withContext(Dispatchers.IO) {
    // A null path shows the missing-file dialog without ever entering the loading state.
    if (path == null) {
        dispatch(
            InformationAction.ShowInformationDialog(
                message = getResString(R.string.amuse_app_rb_artwork_file_missing_error_message)
            )
        )
        return@withContext
    }
    dispatch(EditReleaseAction.SetLoadingState(LoadingState.Loading))
    val uri = Uri.parse(path)
    // The loading state is cleared as soon as decoding returns, so any dialog below appears
    // without a spinner. Null options mean the image could not be read and lead to the generic
    // error dialog.
    val options = decodeBitmapByUri(context, uri)
    dispatch(EditReleaseAction.SetLoadingState(LoadingState.Success))
    if (options != null) {
        // Rejected images report their actual outWidth and outHeight in the message.
        if (!isValidMeasurements(options)) {
            dispatch(
                InformationAction.ShowInformationDialog(
                    message = getResString(
                        R.string.release_cover_error_size_android,
                        options.outWidth,
                        options.outHeight
                    )
                )
            )
        } else {
            // Clearing the validation-step map drops answers from an earlier pass. The thumbnail
            // path is then stored and the first question, TEXT, is opened.
            dispatch(EditReleaseAction.UpdateValidationStep(hashMapOf()))
            dispatch(EditReleaseAction.SetCoverArtThumbnailUri(path))
            dispatch(NavigationAction.Navigate("EDIT_RELEASE_ARTWORK_TEXT"))
        }
    } else {
        dispatch(
            InformationAction.ShowInformationDialog(
                message = getResString(R.string.core_error_title)
            )
        )
    }
}

/**
 * Handles one answer in the artwork questionnaire. step.validate(buttonId) judges the pressed
 * button; a rejected answer routes to that step's failure screen and nothing is uploaded.
 */
suspend fun validateEditReleaseCoverArtStepThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    buttonId: Int,
    step: CoverArtValidationStep,
    path: String?
) = withContext(Dispatchers.Default) {
    if (!step.validate(buttonId)) {
        when (step) {
            CoverArtValidationStep.TEXT -> dispatch(NavigationAction.Navigate("EDIT_RELEASE_ARTWORK_FAILURE_TEXT"))
            CoverArtValidationStep.LOGOS -> dispatch(NavigationAction.Navigate("EDIT_RELEASE_ARTWORK_FAILURE_LOGO"))
            CoverArtValidationStep.BLURRY -> dispatch(NavigationAction.Navigate("EDIT_RELEASE_ARTWORK_FAILURE_BLURRY"))
        }
        return@withContext
    }

    // getNext() returning null means the last step was passed. The upload is then requested and
    // the stack is reset to the start screen; otherwise the next question screen opens.
    val nextStep = step.getNext()

    // The launched child inherits Dispatchers.Default, and withContext does not return until it
    // finishes.
    launch {
        when (nextStep) {
            null -> {
                // The upload action is dispatched before the navigation reset, with the same path
                // that was checked.
                dispatch(EditReleaseAction.UploadCoverArtToS3(path))
                dispatch(NavigationAction.NavigateAndClean("EDIT_RELEASE_START"))
            }

            CoverArtValidationStep.TEXT -> dispatch(NavigationAction.Navigate("EDIT_RELEASE_ARTWORK_TEXT"))
            CoverArtValidationStep.LOGOS -> dispatch(NavigationAction.Navigate("EDIT_RELEASE_ARTWORK_LOGO"))
            CoverArtValidationStep.BLURRY -> dispatch(NavigationAction.Navigate("EDIT_RELEASE_ARTWORK_BLURRY"))
        }
    }
}

/**
 * Validates only the release date, using the same rules as the submit thunk, and dispatches the
 * resulting model without sending anything.
 */
suspend fun validateReleaseDateEditDataThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    releaseDate: LocalDate?,
    minReleaseDate: LocalDate?,
    maxReleaseDate: LocalDate?,
    isAsap: Boolean
) = withContext(Dispatchers.IO) {
    val validationManager =
        EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
            .provideValidationManager()

    validationManager.validateReleaseDateToUpdate(
        currentReleaseDate = releaseDate,
        maxReleaseDate = maxReleaseDate,
        minReleaseDate = minReleaseDate,
        isAsap = isAsap
    ).also { dispatch(EditReleaseAction.UpdateReleaseDateValidationModel(it)) }
}
