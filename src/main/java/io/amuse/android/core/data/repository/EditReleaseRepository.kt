/*
 * Drives the edit-release flow: it reads a cached release, works out the dates and flags the edit
 * screen starts from, checks artwork and dates, uploads new artwork and submits the edit to the
 * API. Results never come back as return values. They leave only as actions sent through
 * dispatchWrapper.dispatchOnMain. A collector started at construction passes each action-bus
 * action to dispatchEditReleaseAction. Upload callbacks hand off to separate functions launched on
 * the repository's own scope.
 */
package io.amuse.android.core.data.repository

import android.graphics.BitmapFactory
import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.core.data.utils.ApiUtils
import io.amuse.android.data.cache.dao.ReleaseDao
import io.amuse.android.data.cache.entity.release.ReleaseEntityMapper
import io.amuse.android.data.cache.entity.track.TrackEntityMapper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.data.network.requestBody.releaseEdit.ReleaseEditBody
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.editRelease.EditReleaseAction
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.util.isValidMeasurements
import io.amuse.android.domain.redux.util.ReleaseDateCalculator
import io.amuse.android.domain.redux.validation.ValidationManager
import io.amuse.android.util.LoadingState
import io.amuse.android.util.transfer.AmuseUploaderBuilder
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * The default scope pairs a SupervisorJob with the IO dispatcher, so one failing launched child
 * does not cancel the collector or its sibling coroutines.
 */
class EditReleaseRepository(
    private val apiService: ApiService,
    private val dateCalculator: ReleaseDateCalculator,
    private val releaseDao: ReleaseDao,
    private val validationManager: ValidationManager,
    private val amuseUploaderBuilder: AmuseUploaderBuilder,
    private val actionBusMiddleware: ActionBusMiddleware,
    internal val dispatchWrapper: DispatchWrapper,
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    init {
        // Routes edit-release actions from the action bus to their handlers
        coroutineScope.launch {
            // collectLatest cancels the block still handling the previous action when a newer one
            // arrives, so a slow suspending handler can be cut short by the next action.
            actionBusMiddleware.actionStack.collectLatest { action ->
                dispatchEditReleaseAction(coroutineScope, action)
            }
        }
    }

    private suspend fun getReleaseLocal(releaseId: Long): Release? = withContext(Dispatchers.IO) {
        // Returns null when the DAO has no merged release; otherwise the entity is mapped to a DTO
        // and then to the domain model.
        releaseDao.getReleaseMergedSuspend(releaseId)?.toDto()?.toDomain()
    }

    internal suspend fun pickEditReleaseAndNavigate(releaseId: Long) = withContext(Dispatchers.IO) {
        val release = getReleaseLocal(releaseId)

        // With no cached release, only a generic error dialog is shown and the edit screen is
        // never opened.
        if (release == null) {
            dispatchWrapper.dispatchOnMain(InformationAction.ShowInformationDialogWithResourceId(messageResourceId = R.string.core_error_title))
            return@withContext
        }

        // Falls back to an empty name when contributors is null or has no PRIMARY entry.
        val artistName = release.contributors?.firstOrNull { it.role == ContributorRole.PRIMARY }?.artistName ?: ""
        val isAsapRelease = release.scheduleType == ScheduleType.ASAP
        val isTimedRelease = release.releaseTimestamp != null
        val releaseDate = release.releaseDate
        val suggestedDate = dateCalculator.suggestedEditDate(releaseDate)
        // True only when the calculator proposes a date other than the stored one; that case
        // clears the submitted date below so the user must choose again.
        val shouldUpdateReleaseDate = suggestedDate != releaseDate
        val minimumAllowedReleaseDate = dateCalculator.minEditDate()
        val maximumAllowedReleaseDate = dateCalculator.maxDate()
        // releaseTimestamp is read as epoch seconds and shown in the device's current zone, so the
        // same release can show a different date or time on another device.
        val instant = release.releaseTimestamp?.toLong()?.let { Instant.fromEpochSeconds(it).toLocalDateTime(TimeZone.currentSystemDefault()) }
        val currentReleaseDate = if (shouldUpdateReleaseDate) suggestedDate else releaseDate
        // A timed release takes its date from the timestamp and ignores the suggested date.
        val finalReleaseDate = if (isTimedRelease) instant?.date else currentReleaseDate
        // Untimed and unchanged gives the stored date; whenever a new date is suggested, timed or
        // not, the picker starts empty (null).
        val currentSubmittedDate = if (shouldUpdateReleaseDate) null else finalReleaseDate

        // Arguments are positional, so their order must match SetReleaseData; the date-changed
        // flag is raised only for releases that are not ASAP.
        dispatchWrapper.dispatchOnMain(EditReleaseAction.SetReleaseData(release.id, release.name, artistName, release.coverArtThumbnail, currentSubmittedDate, instant?.time, minimumAllowedReleaseDate, maximumAllowedReleaseDate, release.isFixable(), release.errorFlags.getDetailedArtWorkErrorMessages(), !isAsapRelease && shouldUpdateReleaseDate, isAsapRelease, isTimedRelease))
        // Sent after the data so the screen opens with its state already dispatched.
        dispatchWrapper.dispatchOnMain(NavigationAction.Navigate("EDIT_RELEASE"))
    }

    private suspend fun saveReleaseLocal(dto: ReleaseDto) {
        releaseDao.insertReleaseEntityMerged(ReleaseEntityMapper(TrackEntityMapper()).toDomainMergedModel(dto))
    }

    internal suspend fun submitRelease(releaseId: Long, newReleaseDate: LocalDate?, newReleaseTime: LocalTime?, uploadedCoverArtUrl: String, isScheduledRelease: Boolean) = withContext(Dispatchers.IO) {
        dispatchWrapper.dispatchOnMain(EditReleaseAction.SetLoadingState(LoadingState.Loading))

        // Only a scheduled release with a chosen time gets an epoch-seconds timestamp, built in
        // the device zone; a null date also yields null through the safe calls.
        val timestamp = if (isScheduledRelease && newReleaseTime != null) {
            newReleaseDate?.atTime(newReleaseTime)?.toInstant(TimeZone.currentSystemDefault())?.epochSeconds
        } else {
            null
        }

        val response = apiService.updateReleaseSuspend(releaseId, ReleaseEditBody(newReleaseDate, timestamp, uploadedCoverArtUrl))

        // Treated as failure only when the response is unsuccessful and has no body; the loading
        // state is still set to Success so the spinner stops.
        if (!response.isSuccessful && response.body() == null) {
            // The error text may be null when there is no error body or nothing could be parsed;
            // parsed messages are joined one per line.
            val errorMessage = response.errorBody()?.let { errorBody -> ApiUtils.parseErrorMessages(errorBody, false)?.joinToString("\n") { it } }
            dispatchWrapper.dispatchOnMain(EditReleaseAction.SetLoadingState(LoadingState.Success))

            withContext(Dispatchers.Main) {
                reportSubmitReleaseError(errorMessage)
            }
            return@withContext
        }

        // On the success path the body is assumed non-null and is written to the local cache
        // before navigating.
        saveReleaseLocal(response.body()!!)
        dispatchWrapper.dispatchOnMain(EditReleaseAction.SetLoadingState(LoadingState.Success))
        // Navigation carries the id from the server response, not the requested releaseId.
        dispatchWrapper.dispatchOnMain(NavigationAction.Navigate("EDIT_RELEASE_SUBMITTED", response.body()!!.id))
    }

    /**
     * Inside this block coroutineScope.launch uses the repository's scope property, so callback
     * work outlives this call.
     */
    internal suspend fun uploadNewArtwork(path: String?, bucket: String?) = coroutineScope {
        amuseUploaderBuilder.configuration {
            this.path = path
            this.bucket = bucket

            onLoading {
                coroutineScope.launch {
                    EditReleaseRepositoryArtworkLoadingStarted()
                }
            }

            onCanceled {
                coroutineScope.launch {
                    EditReleaseRepositoryArtworkFailedFallback()
                }
            }

            onCompleted { urlString ->
                coroutineScope.launch {
                    EditReleaseRepositoryArtworkUploadSucceeded(urlString)
                }
            }

            // FileNotFoundException is an IOException, so it must be matched first or the
            // missing-file dialog would never be chosen.
            onFailed { error ->
                when (error) {
                    is FileNotFoundException -> coroutineScope.launch { EditReleaseRepositoryArtworkMissingDialog() }
                    is IOException -> coroutineScope.launch { EditReleaseRepositoryArtworkSecurityDialog() }
                    else -> coroutineScope.launch { EditReleaseRepositoryArtworkCoreErrorDialog() }
                }
                // Runs as a separate coroutine from the dialog launch above, with no ordering
                // between the two.
                coroutineScope.launch {
                    EditReleaseRepositoryArtworkLoadingFailed()
                }
            }
        }.build().startUpload()
    }

    internal suspend fun validateArtworkMetadata(imagePath: String, options: BitmapFactory.Options?) = withContext(Dispatchers.IO) {
        dispatchWrapper.dispatchOnMain(EditReleaseAction.SetLoadingState(LoadingState.Loading))

        // Null options mean the image bounds could not be read, so only a generic error dialog is
        // shown.
        if (options == null) {
            dispatchWrapper.dispatchOnMain(EditReleaseAction.SetLoadingState(LoadingState.Success))
            dispatchWrapper.dispatchOnMain(InformationAction.ShowInformationDialogWithResourceId(messageResourceId = R.string.core_error_title))
            return@withContext
        }

        if (!isValidMeasurements(options)) {
            // Carries the decoded width and height so the dialog can report the actual size.
            val error = ValidationError.ArtworkInvalidMeasurements(options.outWidth, options.outHeight)
            dispatchWrapper.dispatchOnMain(EditReleaseAction.SetLoadingState(LoadingState.Success))
            dispatchWrapper.dispatchOnMain(InformationAction.ShowValidationErrorDialog(errolList = listOf(error)))
            return@withContext
        }

        dispatchWrapper.dispatchOnMain(EditReleaseAction.SetLoadingState(LoadingState.Success))
        // An empty map resets the validation step before the new thumbnail is stored and the
        // artwork text screen opens.
        dispatchWrapper.dispatchOnMain(EditReleaseAction.UpdateValidationStep(HashMap()))
        dispatchWrapper.dispatchOnMain(EditReleaseAction.SetCoverArtThumbnailUri(imagePath))
        dispatchWrapper.dispatchOnMain(NavigationAction.Navigate("EDIT_RELEASE_ARTWORK_TEXT"))
    }

    internal suspend fun validateCoverArt(uploadedCoverArtUrl: String?) = withContext(Dispatchers.IO) {
        // The validation result is forwarded as-is as the cover-art validation model.
        val result = validationManager.releaseValidation.validateIfCoverArtIsUpdated(uploadedCoverArtUrl)
        dispatchWrapper.dispatchOnMain(EditReleaseAction.UpdateCoverArtValidationModel(result))
    }

    internal suspend fun validateReleaseDate(localDate: LocalDate?, localTime: LocalTime?, minimumAllowedReleaseDate: LocalDate?, maximumAllowedReleaseDate: LocalDate?, isScheduledRelease: Boolean, isAsapRelease: Boolean, currentTimeZone: TimeZone?) = withContext(Dispatchers.IO) {
        // Arguments are passed positionally with the maximum ahead of the minimum, so a change to
        // either signature must keep them aligned.
        val result = validationManager.releaseValidation.validateEditReleaseData(localDate, localTime, maximumAllowedReleaseDate, minimumAllowedReleaseDate, isScheduledRelease, isAsapRelease, currentTimeZone)
        dispatchWrapper.dispatchOnMain(EditReleaseAction.UpdateReleaseDateValidationModel(result))
    }
}
