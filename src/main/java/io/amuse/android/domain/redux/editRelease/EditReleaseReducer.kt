/*
 * Reduces EditReleaseAction into EditReleaseState. Most setter actions copy the state with only
 * their named fields changed. GoToEditRelease, UploadCoverArtToS3, the validation actions,
 * UpdateRelease and SetWorldTimeCalculatorTimeZone leave state unchanged. SetReleaseData loads a
 * release and clears earlier cover-art and validation progress. ResetEditRelease returns to
 * defaults. The world time calculator list grows up to a cap and is edited by position.
 */
package io.amuse.android.domain.redux.editRelease

import io.amuse.android.domain.redux.releaseBuilder.state.WorldTimeCalculatorModel
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep

import java.util.EnumMap

import org.reduxkotlin.Reducer

val editReleaseReducer: Reducer<EditReleaseState> = { state, action ->
    if (action is EditReleaseAction) {
        // This when has no else branch and is the reducer's result, so Kotlin requires it to cover
        // every EditReleaseAction, and a new action type needs a branch here. SetReleaseData sets
        // coverArtLoadingState, uploadedCoverArtUri and both validation models to null, clears
        // releaseDateValue, and starts validationStepState as a new empty EnumMap. It carries over
        // isEditRelease, loadingState, notApprovedModel and the world time list.
        when (action) {
            is EditReleaseAction.GoToEditRelease -> state

            is EditReleaseAction.UploadCoverArtToS3 -> state

            is EditReleaseAction.ValidateCoverArtEditRelease -> state

            is EditReleaseAction.ValidateCoverArtThumbnail -> state

            is EditReleaseAction.ValidateReleaseDateEditRelease -> state

            is EditReleaseAction.SetReleaseData -> state.copy(
                releaseId = action.releaseId,
                releaseName = action.releaseName,
                primaryArtistName = action.primaryArtistName,
                coverArtLoadingState = null,
                coverArtUrlThumbnail = action.coverArtUrl,
                uploadedCoverArtUri = null,
                releaseDateValue = "",
                validationStepState = EnumMap(CoverArtValidationStep::class.java),
                releaseDate = action.releaseDate,
                releaseTime = action.releaseTime,
                minReleaseDate = action.minReleaseDate,
                maxReleaseDate = action.maxReleaseDate,
                artworkErrorList = action.errorList,
                coverArtValidationModel = null,
                releaseDateValidationModel = null,
                isDateEditable = action.isDateEditable,
                isAsap = action.isAsap,
                isTimedRelease = action.isTimedRelease
            )

            is EditReleaseAction.SetCoverArtLoadingState -> state.copy(
                coverArtLoadingState = action.loadingState
            )

            is EditReleaseAction.UpdateValidationStep -> state.copy(
                validationStepState = action.validationStepHashMap
            )

            is EditReleaseAction.UpdateCoverArtValidationModel -> state.copy(
                coverArtValidationModel = action.validationModel
            )

            // Builds a fresh default state, so unlike SetReleaseData it also drops isEditRelease,
            // loadingState, notApprovedModel and any world time calculator models.
            EditReleaseAction.ResetEditRelease -> EditReleaseState()

            is EditReleaseAction.SetCoverArtUri -> state.copy(
                uploadedCoverArtUri = action.uri
            )

            is EditReleaseAction.SetCoverArtThumbnailUri -> state.copy(
                coverArtUrlThumbnail = action.thumbnailUri
            )

            is EditReleaseAction.SetReleaseDate -> state.copy(
                releaseDate = action.date
            )

            is EditReleaseAction.UpdateReleaseDateValidationModel -> state.copy(
                releaseDateValidationModel = action.validationModel
            )

            is EditReleaseAction.SetReleaseDateValue -> state.copy(
                releaseDateValue = action.value
            )

            is EditReleaseAction.SetReleaseTime -> state.copy(
                releaseTime = action.localTime
            )

            is EditReleaseAction.SetEditRelease -> state.copy(isEditRelease = action.isEditRelease)

            is EditReleaseAction.SetReleaseId -> state.copy(releaseId = action.releaseId)

            is EditReleaseAction.SetLoadingState -> state.copy(
                loadingState = action.loadingState
            )

            is EditReleaseAction.UpdateRelease -> state

            is EditReleaseAction.SetNotApprovedModel -> state.copy(
                notApprovedModel = action.notApprovedModel
            )

            is EditReleaseAction.SetWorldTimeCalculatorTimeZone -> state

            // Caps the list at three models. With 2 entries, a default WorldTimeCalculatorModel is
            // appended to make 3. With 3 or more, the list is kept as is and the action has no
            // effect.
            EditReleaseAction.AddWorldTimeCalculatorModel -> state.copy(
                worldTimeCalculatorModelList = if (state.worldTimeCalculatorModelList.count() >= 3) {
                    state.worldTimeCalculatorModelList
                } else {
                    state.worldTimeCalculatorModelList + WorldTimeCalculatorModel()
                }
            )

            is EditReleaseAction.SetWorldTimeCalculatorModel -> {
                // Replaces only the model at action.index and keeps size and order. An index
                // outside 0 until size matches no element, so the list comes back with the same
                // contents.
                state.copy(
                    worldTimeCalculatorModelList = state.worldTimeCalculatorModelList.mapIndexed { index, worldTimeCalculatorModel ->
                        if (index == action.index) {
                            action.worldTimeCalculatorModel
                        } else {
                            worldTimeCalculatorModel
                        }
                    }
                )
            }
        }
    } else {
        // Actions that are not EditReleaseAction return the same state instance.
        state
    }
}
