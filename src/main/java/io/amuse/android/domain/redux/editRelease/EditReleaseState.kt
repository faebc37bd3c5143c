/*
 * Holds an immutable snapshot of the release-editing screen: the release being edited, its cover
 * art loading and validation progress, the chosen release date and time with their allowed bounds,
 * and the overall loading status. Every field is a val, so an update needs a new instance, for
 * example through copy.
 */
package io.amuse.android.domain.redux.editRelease

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.model.notApprovedModel.NotApprovedModel
import io.amuse.android.domain.redux.releaseBuilder.state.WorldTimeCalculatorModel
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import io.amuse.android.util.LoadingState
import java.util.EnumMap
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * By default there is no release id and editing is off. Loading already reads Success. The
 * world-time calculator list holds one default model rather than none. validationStepState starts
 * as an empty EnumMap keyed by CoverArtValidationStep, where a step may map to a null Int.
 */
@Serializable
data class EditReleaseState(
    val releaseId: Long? = null,
    val isEditRelease: Boolean = false,
    val releaseName: String = "",
    val primaryArtistName: String = "",
    val coverArtLoadingState: LoadingState? = null,
    val validationStepState: Map<CoverArtValidationStep, Int?> =
        EnumMap(CoverArtValidationStep::class.java),
    val coverArtUrlThumbnail: String? = null,
    val invalidCoverArtUrl: String? = null,
    val uploadedCoverArtUri: String? = null,
    val releaseDateValue: String = "",
    val releaseDate: LocalDate? = null,
    val releaseTime: LocalTime? = null,
    val minReleaseDate: LocalDate? = null,
    val maxReleaseDate: LocalDate? = null,
    val artworkErrorList: List<String> = emptyList(),
    val coverArtValidationModel: ValidationModel? = null,
    val releaseDateValidationModel: ValidationModel? = null,
    val isDateEditable: Boolean = false,
    val loadingState: LoadingState = LoadingState.Success,
    val isAsap: Boolean = false,
    val isTimedRelease: Boolean = false,
    val worldTimeCalculatorModelList: List<WorldTimeCalculatorModel> = listOf(
        WorldTimeCalculatorModel()
    ),
    val notApprovedModel: NotApprovedModel? = null
)
