/*
 * Defines the closed set of actions for editing an existing release. Each subclass is an immutable
 * payload that is both a PrintableAction and a BaseAction, so it can go anywhere either type is
 * accepted. Because the class is sealed, a `when` over EditReleaseAction can list every case
 * without an else branch. Validate actions carry the inputs to check, the Update and Set actions
 * carry results and single values, and UpdateRelease carries the cover art, date, time, bounds,
 * flags and zone in one action.
 */
package io.amuse.android.domain.redux.editRelease

import android.graphics.BitmapFactory
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.notApprovedModel.NotApprovedModel
import io.amuse.android.domain.redux.releaseBuilder.state.WorldTimeCalculatorModel
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import io.amuse.android.util.LoadingState
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone

sealed class EditReleaseAction : PrintableAction, BaseAction {
    data class GoToEditRelease(val releaseId: Long) : EditReleaseAction()
    /**
     * Pairs the image path with BitmapFactory decode options, which may be null.
     */
    data class ValidateCoverArtThumbnail(val path: String, val options: BitmapFactory.Options?) : EditReleaseAction()
    data class ValidateCoverArtEditRelease(val uploadedCoverArtUri: String?) : EditReleaseAction()
    /**
     * Carries every value the date check compares: the chosen date and time (both nullable), the
     * allowed range (either bound may be null), the timed-release and ASAP flags, and the current
     * time zone.
     */
    data class ValidateReleaseDateEditRelease(
        val releaseDate: LocalDate?,
        val releaseTime: LocalTime?,
        val minReleaseDate: LocalDate?,
        val maxReleaseDate: LocalDate?,
        val isTimedRelease: Boolean,
        val isAsap: Boolean,
        val currentTimeZone: TimeZone
    ) : EditReleaseAction()

    data class UploadCoverArtToS3(val path: String, val bucket: String) : EditReleaseAction()

    data class SetCoverArtUri(val uri: String) : EditReleaseAction()
    data class SetCoverArtThumbnailUri(val thumbnailUri: String) : EditReleaseAction()
    data class SetCoverArtLoadingState(val loadingState: LoadingState) : EditReleaseAction()
    /**
     * A single shared instance with no payload, so every dispatch of it is the same object.
     */
    object ResetEditRelease : EditReleaseAction()

    data class UpdateCoverArtValidationModel(val validationModel: ValidationModel) : EditReleaseAction()
    data class UpdateReleaseDateValidationModel(val validationModel: ValidationModel) : EditReleaseAction()
    data class SetLoadingState(val loadingState: LoadingState) : EditReleaseAction()
    data class SetEditRelease(val isEditRelease: Boolean) : EditReleaseAction()
    data class SetReleaseId(val releaseId: Long) : EditReleaseAction()
    data class SetNotApprovedModel(val notApprovedModel: NotApprovedModel?) : EditReleaseAction()
    /**
     * Unlike ValidateCoverArtEditRelease, coverArtUri is non-null here, so a URI must exist before
     * this action can be built.
     */
    data class UpdateRelease(
        val coverArtUri: String,
        val releaseDate: LocalDate?,
        val releaseTime: LocalTime?,
        val releaseId: Long,
        val minDate: LocalDate?,
        val maxDate: LocalDate?,
        val isTimedRelease: Boolean,
        val isAsap: Boolean,
        val currentTimeZone: TimeZone
    ) : EditReleaseAction()

    /**
     * errorList holds the artwork error messages shown with the cover art.
     */
    data class SetReleaseData(
        val releaseId: Long,
        val releaseName: String,
        val primaryArtistName: String,
        val coverArtUrl: String?,
        val releaseDate: LocalDate?,
        val releaseTime: LocalTime?,
        val minReleaseDate: LocalDate?,
        val maxReleaseDate: LocalDate?,
        val artworkErrorsOnly: Boolean,
        val errorList: List<String>,
        val isDateEditable: Boolean,
        val isAsap: Boolean,
        val isTimedRelease: Boolean,
    ) : EditReleaseAction()

    data class SetReleaseDateValue(val value: String) : EditReleaseAction()
    data class SetReleaseDate(val date: LocalDate?) : EditReleaseAction()
    data class SetReleaseTime(val localTime: LocalTime?) : EditReleaseAction()

    /**
     * As a data object it has no fields, and its toString prints just its name.
     */
    data object AddWorldTimeCalculatorModel : EditReleaseAction()
    /**
     * index gives the position this model is meant for, paired with the model itself.
     */
    data class SetWorldTimeCalculatorModel(
        val worldTimeCalculatorModel: WorldTimeCalculatorModel,
        val index: Int
    ) : EditReleaseAction()

    /**
     * Carries the release date and time with the model, so both values travel with it.
     */
    data class SetWorldTimeCalculatorTimeZone(
        val wtcModel: WorldTimeCalculatorModel,
        val releaseDate: LocalDate?,
        val releaseTime: LocalTime?,
        val index: Int,
    ) : EditReleaseAction()

    /**
     * Keys are validation steps; values are nullable Ints, so a step may be present with no
     * number.
     */
    data class UpdateValidationStep(val validationStepHashMap: Map<CoverArtValidationStep, Int?>) : EditReleaseAction()
}
